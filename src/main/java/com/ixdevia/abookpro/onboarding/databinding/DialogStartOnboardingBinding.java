/*
 * Binds dialog_start_onboarding. bind requires a bottom bar, a Compose view and the onboarding
 * host container under a ConstraintLayout root, and keeps the root and the Compose view. inflate
 * creates the tree without a parent before calling bind, so the caller attaches getRoot() itself.
 */
package com.ixdevia.abookpro.onboarding.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixdevia.abookpro.R;

import androidx.viewbinding.ViewBinding;

public final class DialogStartOnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the only child view the binding keeps. The bottom bar and the host container are
   * checked in bind but must be reached through the root.
   */
  @NonNull
  public final ComposeView focusComposeView;

  public DialogStartOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView focusComposeView) {
    this.rootView = rootView;
    this.focusComposeView = focusComposeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_start_onboarding, null, false));
  }

  @NonNull
  public static DialogStartOnboardingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this order, so a layout missing both the bottom bar and the Compose view
      // reports bottomBar.
      id = R.id.bottomBar;
      BottomNavigationView bottomBar = (BottomNavigationView) AppUtils.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.focusComposeView;
      ComposeView focusComposeView = (ComposeView) AppUtils.findChildViewById(rootView, id);
      if (focusComposeView == null) {
        break missingId;
      }

      id = R.id.onboardingHostFragment;
      FragmentContainerView onboardingHostFragment = (FragmentContainerView) AppUtils.findChildViewById(rootView, id);
      if (onboardingHostFragment == null) {
        break missingId;
      }

      // Reached only after all three views are found. The cast fails with ClassCastException
      // unless the root is a ConstraintLayout.
      return new DialogStartOnboardingBinding((ConstraintLayout) rootView, focusComposeView);
    }
    // id holds the ID of the failed lookup. For example, a missing host container reports
    // onboardingHostFragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
