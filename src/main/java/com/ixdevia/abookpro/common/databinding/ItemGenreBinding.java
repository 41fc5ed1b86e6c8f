/*
 * Binds the genre item, a MaterialCardView holding a SmartImageView cover, a selection icon, a
 * selection background view and a title text. Callers either inflate with no parent or pass a
 * RecyclerView so the card's layout params are built for it. Both paths end in bind, which looks
 * up the four children by ID and throws naming the first one absent. Field names differ from the
 * XML IDs (cover is image, titleText is title), so search by ID when editing the layout.
 */
package com.ixdevia.abookpro.common.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.core.view.SmartImageView;

import binding.BindingRoot;

public final class ItemGenreBinding implements BindingRoot {
  public final MaterialCardView root;

  public final SmartImageView cover;

  public final ImageView selectedIcon;

  public final View selectedBackground;

  public final MaterialTextView titleText;

  public ItemGenreBinding(MaterialCardView root, SmartImageView cover, ImageView selectedIcon,
      View selectedBackground, MaterialTextView titleText) {
    this.root = root;
    this.cover = cover;
    this.selectedIcon = selectedIcon;
    this.selectedBackground = selectedBackground;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  @CheckResult
  @SuppressWarnings({"NullableProblems", "unused"})
  public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the result matches inflateWithParent but without layout
    // params from a list.
    return inflateWithParent(inflater, null);
  }

  @NonNull
  @CheckResult
  @SuppressWarnings({"NullableProblems", "unused"})
  public static ItemGenreBinding inflateWithParent(@NonNull LayoutInflater inflater
      , @Nullable RecyclerView parent) {
    // attachToRoot is false because a RecyclerView adds item views itself; a non-null parent only
    // supplies layout params for the root.
    return bind(inflater.inflate(R.layout.item_genre, parent, false));
  }

  @NonNull
  @CheckResult
  public static ItemGenreBinding bind(@NonNull View rootView) {
    // id holds the ID of each lookup in turn, so the thrown message names the first missing view;
    // for example, it is ivSelected when image is found but ivSelected is not.
    int id;
    id = R.id.image;
    SmartImageView cover = AppUtils.findViewByIdRecursive(rootView, R.id.image);
    if (cover != null) {
      id = R.id.ivSelected;
      ImageView selectedIcon = AppUtils.findViewByIdRecursive(rootView, R.id.ivSelected);
      if (selectedIcon != null) {
        id = R.id.selectedBackgroundItem;
        View selectedBackground = AppUtils.findViewByIdRecursive(rootView, R.id.selectedBackgroundItem);
        if (selectedBackground != null) {
          id = R.id.title;
          MaterialTextView titleText = AppUtils.findViewByIdRecursive(rootView, R.id.title);
          if (titleText != null) {
            // Casting the root to MaterialCardView throws ClassCastException if the layout root
            // changes type.
            return new ItemGenreBinding((MaterialCardView) rootView, cover, selectedIcon, selectedBackground, titleText);
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
