/*
 * Binds the rating-list book card, a MaterialCardView root with a ShapeableImageView cover and
 * five MaterialTextViews for author, title, position, rating progress and reader name. Inflating
 * without a parent, or with a parent and an attach flag, both hand the view to bind. bind looks up
 * the six children in a fixed order and throws naming the first absent one. Field names are
 * shortened from the XML IDs (cover is iv_book_image, author is tv_book_author), so layout changes
 * must keep both the IDs and the view types.
 */
package com.ixdevia.abookpro.common.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class ItemRatingBookBinding implements BindingRoot {
  public final MaterialCardView root;

  public final ShapeableImageView cover;

  public final MaterialTextView author;

  public final MaterialTextView title;

  public final MaterialTextView position;

  public final MaterialTextView ratingProgress;

  public final MaterialTextView readerName;

  public ItemRatingBookBinding(MaterialCardView root, ShapeableImageView cover,
      MaterialTextView author, MaterialTextView title, MaterialTextView position,
      MaterialTextView ratingProgress, MaterialTextView readerName) {
    this.root = root;
    this.cover = cover;
    this.author = author;
    this.title = title;
    this.position = position;
    this.ratingProgress = ratingProgress;
    this.readerName = readerName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  @CheckResult
  @SuppressWarnings({"NullableProblems", "unused"})
  public static ItemRatingBookBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_rating_book, null, false));
  }

  /**
   * Inflates detached and adds to parent only when attachToParent is true, which needs a non-null
   * parent; the view is attached before bind, so a failed bind leaves it in parent.
   */
  public static ItemRatingBookBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rating_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  @CheckResult
  public static ItemRatingBookBinding bind(@NonNull View rootView) {
    // id is set before each lookup and the nesting stops at the first null; for example, a missing
    // tvPosition with cover, author and title present gives a message naming tvPosition, and the
    // later views aren't checked.
    int id;
    id = R.id.iv_book_image;
    ShapeableImageView cover = AppUtils.findViewByIdRecursive(rootView, R.id.iv_book_image);
    if (cover != null) {
      id = R.id.tv_book_author;
      MaterialTextView author = AppUtils.findViewByIdRecursive(rootView, R.id.tv_book_author);
      if (author != null) {
        id = R.id.tv_book_title;
        MaterialTextView title = AppUtils.findViewByIdRecursive(rootView, R.id.tv_book_title);
        if (title != null) {
          id = R.id.tvPosition;
          MaterialTextView position = AppUtils.findViewByIdRecursive(rootView, R.id.tvPosition);
          if (position != null) {
            id = R.id.tvRatingProgress;
            MaterialTextView ratingProgress = AppUtils.findViewByIdRecursive(rootView, R.id.tvRatingProgress);
            if (ratingProgress != null) {
              id = R.id.tv_reader_name;
              MaterialTextView readerName = AppUtils.findViewByIdRecursive(rootView, R.id.tv_reader_name);
              if (readerName != null) {
                // All six views are non-null here; the root cast throws ClassCastException if the
                // root isn't a MaterialCardView.
                return new ItemRatingBookBinding((MaterialCardView) rootView, cover, author, title, position, ratingProgress, readerName);
              }
            }
          }
        }
      }
    }
    // getResourceName converts the stored id to its resource name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
