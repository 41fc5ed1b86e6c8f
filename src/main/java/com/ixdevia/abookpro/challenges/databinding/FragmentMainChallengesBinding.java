/*
 * Binds the main challenges screen, whose root FrameLayout is the only view the binding exposes.
 * bind requires a challenge fragment container somewhere inside the tree and otherwise throws
 * naming its resource; inflate builds the tree from its layout first.
 */
package com.ixdevia.abookpro.challenges.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class FragmentMainChallengesBinding implements BindingRoot {
  @NonNull
  public final FrameLayout rootView;

  public FragmentMainChallengesBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainChallengesBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // The container is required but not stored, so reaching it later means looking it up again
      // from getRoot().
      id = R.id.challengeFragmentContainer;
      FragmentContainerView challengeFragmentContainer = AppUtils.findViewByIdRecursive(view, R.id.challengeFragmentContainer);
      if (challengeFragmentContainer == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a FrameLayout.
      return new FragmentMainChallengesBinding((FrameLayout) view);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentMainChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_main_challenges, null, false));
  }
}
