/*
 * Binds the no-challenges layout, exposing only its LinearLayout root. bind requires a
 * start-first-challenge button inside the layout and throws with that ID if it is absent; inflate
 * builds the layout and binds it.
 */
package com.ixdevia.abookpro.challenges.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class LayoutNoChallengesBinding implements BindingRoot {
  @NonNull
  public final LinearLayout rootView;

  public LayoutNoChallengesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoChallengesBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.btnStartFirstChallenge;
      // The button is only checked for presence; callers that need it must find it again from the
      // root.
      MaterialButton btnStartFirstChallenge = AppUtils.findViewByIdRecursive(view, R.id.btnStartFirstChallenge);
      if (btnStartFirstChallenge == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new LayoutNoChallengesBinding((LinearLayout) view);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutNoChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the layout detached, because no parent is given to the inflater.
    return bind(inflater.inflate(R.layout.layout_no_challenges, null, false));
  }
}
