/*
 * Binds one genre item on the profile, giving callers its image view, a SmartImageView, and its
 * title text. bind requires both children and otherwise throws with the missing ID; inflate builds
 * the item from its layout, unattached, and binds it.
 */
package com.ixdevia.abookpro.challenges.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.core.view.SmartImageView;

import binding.BindingRoot;

public final class ItemProfileGenreBinding implements BindingRoot {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SmartImageView image;

  @NonNull
  public final MaterialTextView title;

  public ItemProfileGenreBinding(@NonNull ConstraintLayout rootView, @NonNull SmartImageView image,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileGenreBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.image;
      // The image is checked first, so if both children are absent the message names image.
      SmartImageView image = AppUtils.findViewByIdRecursive(view, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = AppUtils.findViewByIdRecursive(view, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ItemProfileGenreBinding((ConstraintLayout) view, image, title);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemProfileGenreBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item and sends it through the same two checks as bind.
    return bind(inflater.inflate(R.layout.item_profile_genre, null, false));
  }
}
