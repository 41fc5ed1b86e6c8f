/*
 * Binds one subscription item layout, whose root must be a MaterialCardView, to its description,
 * title, and monthly and yearly subscribe buttons. inflate creates the card detached from any
 * parent and passes it to bind. bind looks up the four children in order and throws with the
 * resource name of the first missing one. The root is cast only after all four are found.
 */
package com.ixdevia.abookpro.subscriptions.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

@SuppressWarnings("all")
public final class ItemSubscriptionBinding implements BindingRoot {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialButton subscribePerMonth;

  @NonNull
  public final MaterialButton subscribePerYear;

  @NonNull
  public final TextView title;

  /**
   * Each argument becomes a final field, so a binding always refers to the views it was built
   * with.
   */
  public ItemSubscriptionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView description, @NonNull MaterialButton subscribePerMonth,
      @NonNull MaterialButton subscribePerYear, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.subscribePerMonth = subscribePerMonth;
    this.subscribePerYear = subscribePerYear;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is not attached and the root's layout attributes from the XML are
    // not applied here.
    View root = inflater.inflate(R.layout.item_subscription, null, false);
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View rootView) {
    // Set immediately before each lookup (for example to R.id.subscribePerYear when that button is
    // missing), so the exception names that view.
    int id;
    missingId: {
      id = R.id.description;
      MaterialTextView description = AppUtils.findViewByIdRecursive(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.subscribePerMonth;
      MaterialButton subscribePerMonth = AppUtils.findViewByIdRecursive(rootView, id);
      if (subscribePerMonth == null) {
        break missingId;
      }

      id = R.id.subscribePerYear;
      MaterialButton subscribePerYear = AppUtils.findViewByIdRecursive(rootView, id);
      if (subscribePerYear == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = AppUtils.findViewByIdRecursive(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView.
      return new ItemSubscriptionBinding((MaterialCardView) rootView, description, subscribePerMonth,
          subscribePerYear, title);
    }
    // If the id has no resource entry, getResourceName throws Resources.NotFoundException instead,
    // and that exception replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
