/*
 * Binds a statistic item made of a counter, a title and two plain line views, all exposed as final
 * fields alongside the root. bind looks them up in the order counter, lineLeft, lineRight, title
 * and throws on the first missing one with its resource name. inflate produces the item from its
 * layout and passes it through the same checks.
 */
package com.ixdevia.abookpro.challenges.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class ItemStatisticBinding implements BindingRoot {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView counter;

  /**
   * Kept as a plain View, so any view type under this ID satisfies bind.
   */
  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final MaterialTextView title;

  public ItemStatisticBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView counter, @NonNull View lineLeft, @NonNull View lineRight,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.counter = counter;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Builds the binding only if all four children are found; a break skips the constructor and goes
   * straight to the error.
   */
  @NonNull
  public static ItemStatisticBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.counter;
      MaterialTextView counter = AppUtils.findViewByIdRecursive(view, R.id.counter);
      if (counter == null) {
        break missingId;
      }

      id = R.id.lineLeft;
      View lineLeft = AppUtils.findViewByIdRecursive(view, R.id.lineLeft);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.lineRight;
      View lineRight = AppUtils.findViewByIdRecursive(view, R.id.lineRight);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = AppUtils.findViewByIdRecursive(view, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ItemStatisticBinding((ConstraintLayout) view, counter, lineLeft, lineRight, title);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached item, because inflation is given no parent.
    return bind(inflater.inflate(R.layout.item_statistic, null, false));
  }
}
