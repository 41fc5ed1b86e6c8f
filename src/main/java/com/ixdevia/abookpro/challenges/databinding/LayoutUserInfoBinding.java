/*
 * Wraps the user info layout and exposes only its ConstraintLayout root; no children are looked
 * up, so bind just checks the root for null and casts it.
 */
package com.ixdevia.abookpro.challenges.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class LayoutUserInfoBinding implements BindingRoot {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutUserInfoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserInfoBinding bind(@NonNull View rootView) {
    // Null is rejected here with a message naming the parameter, rather than left to fail later in
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a ConstraintLayout fails here.
    return new LayoutUserInfoBinding((ConstraintLayout) rootView);
  }

  @NonNull
  public static LayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_user_info, null, false));
  }
}
