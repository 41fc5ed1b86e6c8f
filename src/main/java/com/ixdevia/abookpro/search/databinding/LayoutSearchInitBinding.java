/*
 * Binds the initial search-state layout and keeps only its ConstraintLayout root, though bind
 * still requires an image view and a message view to be present.
 */
package com.ixdevia.abookpro.search.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class LayoutSearchInitBinding implements BindingRoot {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutSearchInitBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchInitBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_search_init, null, false));
  }

  @NonNull
  public static LayoutSearchInitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // image and message are looked up only to confirm that they exist and to check their types
      // by casting; neither one is stored.
      id = R.id.image;
      ImageView image = (ImageView) AppUtils.findViewByIdRecursive(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      MaterialTextView message = (MaterialTextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast throws ClassCastException for any
      // other root type.
      return new LayoutSearchInitBinding((ConstraintLayout) rootView);
    }
    // id holds R.id.image or R.id.message, whichever was found missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
