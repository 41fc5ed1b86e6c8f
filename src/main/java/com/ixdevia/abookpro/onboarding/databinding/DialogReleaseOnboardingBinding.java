/*
 * Binds the dialog_release_onboarding layout, whose FrameLayout root must contain the onboarding
 * host fragment container. inflate builds the tree with no parent and passes it to bind. bind
 * checks that the container exists and wraps only the root.
 */
package com.ixdevia.abookpro.onboarding.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import com.ixdevia.abookpro.R;

import androidx.viewbinding.ViewBinding;

public final class DialogReleaseOnboardingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public DialogReleaseOnboardingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReleaseOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached because the parent is null and attachToRoot is false, so the
    // caller adds getRoot() to a container.
    return bind(inflater.inflate(R.layout.dialog_release_onboarding, null, false));
  }

  @NonNull
  public static DialogReleaseOnboardingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.onboardingHostFragment;
      // The binding checks only that the container exists. It keeps no field for it, so callers
      // reach the container through getRoot().
      FragmentContainerView onboardingHostFragment = (FragmentContainerView) AppUtils.findChildViewById(rootView, id);
      if (onboardingHostFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogReleaseOnboardingBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
