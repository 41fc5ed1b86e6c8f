/*
 * Binds fragment_first_onboarding_favorites. bind requires the next and skip-all buttons, an icon
 * and a description under a ConstraintLayout root. It keeps only the root and the two buttons.
 * inflate creates the tree without a parent and then defers to bind.
 */
package com.ixdevia.abookpro.onboarding.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.ixdevia.abookpro.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentFirstOnboardingFavoritesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view with ID btnNext, and skipAllButton holds btnSkipAll; the field names differ
   * from the layout IDs.
   */
  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialButton skipAllButton;

  public FragmentFirstOnboardingFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton nextButton, @NonNull MaterialButton skipAllButton) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.skipAllButton = skipAllButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstOnboardingFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is returned unattached, so the caller must add getRoot() to a container.
    return bind(inflater.inflate(R.layout.fragment_first_onboarding_favorites, null, false));
  }

  @NonNull
  public static FragmentFirstOnboardingFavoritesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnNext;
      MaterialButton nextButton = (MaterialButton) AppUtils.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.btnSkipAll;
      MaterialButton skipAllButton = (MaterialButton) AppUtils.findChildViewById(rootView, id);
      if (skipAllButton == null) {
        break missingId;
      }

      // The icon and the description are required here but are not stored; callers reach them
      // through getRoot().
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) AppUtils.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) AppUtils.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentFirstOnboardingFavoritesBinding((ConstraintLayout) rootView, nextButton,
          skipAllButton);
    }
    // id holds the failed lookup. For example, a missing btnSkipAll stops the checks before
    // iv_icon and reports btnSkipAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
