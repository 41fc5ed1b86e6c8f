/*
 * Binds the user data card, exposing the name and status texts and a statistic list together with
 * the card root. FragmentProfileBinding passes in the view it finds under its userData ID; inflate
 * builds one from this card's own layout. bind looks up the three children in order and throws
 * naming the first absent one.
 */
package com.ixdevia.abookpro.challenges.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class LayoutUserDataBinding implements BindingRoot {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView name;

  /**
   * A RecyclerView, so its entries appear only once the caller sets an adapter on it.
   */
  @NonNull
  public final RecyclerView statistic;

  @NonNull
  public final MaterialTextView status;

  public LayoutUserDataBinding(@NonNull MaterialCardView rootView, @NonNull MaterialTextView name,
      @NonNull RecyclerView statistic, @NonNull MaterialTextView status) {
    this.rootView = rootView;
    this.name = name;
    this.statistic = statistic;
    this.status = status;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The checks run in the order name, statistic, status, so with both name and status missing the
   * message names name.
   */
  @NonNull
  public static LayoutUserDataBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.name;
      MaterialTextView name = AppUtils.findViewByIdRecursive(view, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.statistic;
      RecyclerView statistic = AppUtils.findViewByIdRecursive(view, R.id.statistic);
      if (statistic == null) {
        break missingId;
      }

      id = R.id.status;
      MaterialTextView status = AppUtils.findViewByIdRecursive(view, R.id.status);
      if (status == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or this cast throws.
      return new LayoutUserDataBinding((MaterialCardView) view, name, statistic, status);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and then binds, giving a detached card.
    return bind(inflater.inflate(R.layout.layout_user_data, null, false));
  }
}
