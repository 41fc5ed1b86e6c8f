/*
 * Wraps the current-challenge item layout, whose only exposed view is its ConstraintLayout root;
 * nothing inside it is looked up, so bind only checks the root and casts it.
 */
package com.ixdevia.abookpro.challenges.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class ItemCurrentChallengeBinding implements BindingRoot {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemCurrentChallengeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentChallengeBinding bind(@NonNull View rootView) {
    // Given null, it fails at once with a message naming the parameter, before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type fails this cast.
    return new ItemCurrentChallengeBinding((ConstraintLayout) rootView);
  }

  @NonNull
  public static ItemCurrentChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_current_challenge, null, false));
  }
}
