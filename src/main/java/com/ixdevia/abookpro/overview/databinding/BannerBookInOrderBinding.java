/*
 * Binds the banner layout's CardView root and its button to fields. bind requires the button,
 * description and image children to exist, checking them in that order and reporting the first
 * missing one by name. Only the button is kept, and the guideline is looked up without any check.
 */
package com.ixdevia.abookpro.overview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import androidx.viewbinding.ViewBinding;

public final class BannerBookInOrderBinding implements ViewBinding {
  public final CardView rootView;

  public final MaterialButton button;

  public BannerBookInOrderBinding(CardView rootView, MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static BannerBookInOrderBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.banner_book_in_order, null, false));
  }

  public static BannerBookInOrderBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed required lookup breaks out of this block with id naming that view, then reaches the
    // throw below.
    missingId: {
      id = R.id.button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Description is required for binding to succeed but is not stored.
      id = R.id.description;
      MaterialTextView description = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The guideline is optional and is not checked.
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);

      // Image is checked after the guideline, so a missing image is reported even when the
      // guideline is also absent.
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView.
      return new BannerBookInOrderBinding((CardView) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
