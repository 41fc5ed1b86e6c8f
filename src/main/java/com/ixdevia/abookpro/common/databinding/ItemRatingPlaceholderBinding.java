/*
 * Binds the rating placeholder, whose only view is its FrameLayout root; with no children to look
 * up, bind just checks the argument and wraps it.
 */
package com.ixdevia.abookpro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class ItemRatingPlaceholderBinding implements BindingRoot {
  public final FrameLayout root;

  public ItemRatingPlaceholderBinding(FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  @CheckResult
  @SuppressWarnings({"NullableProblems", "unused"})
  public static ItemRatingPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_rating_placeholder, null, false));
  }

  @NonNull
  @CheckResult
  public static ItemRatingPlaceholderBinding bind(@NonNull View rootView) {
    // The @NonNull annotation isn't enforced at run time, so this check gives a null argument an
    // immediate NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemRatingPlaceholderBinding((FrameLayout) rootView);
  }
}
