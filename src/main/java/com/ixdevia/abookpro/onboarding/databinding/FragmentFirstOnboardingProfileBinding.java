/*
 * Binds fragment_first_onboarding_profile. bind requires the next and skip-all buttons, an icon
 * and a description under a ConstraintLayout root. It also looks up two image frames and a
 * guideline without requiring them. Only the root and the two buttons reach the binding. inflate
 * builds the tree with no parent before calling bind.
 */
package com.ixdevia.abookpro.onboarding.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.ixdevia.abookpro.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentFirstOnboardingProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialButton skipAllButton;

  public FragmentFirstOnboardingProfileBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentFirstOnboardingProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, so the caller places getRoot() in a container.
    return bind(inflater.inflate(R.layout.fragment_first_onboarding_profile, null, false));
  }

  @NonNull
  public static FragmentFirstOnboardingProfileBinding bind(@NonNull View rootView) {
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

      // Looked up without a null check, so iv_favorites_frame may be absent without stopping
      // binding. Its result is not stored.
      AppCompatImageView ivFavoritesFrame = (AppCompatImageView) AppUtils.findChildViewById(rootView, R.id.iv_favorites_frame);
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) AppUtils.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // iv_profile_frame and profileGuideline are treated the same way; their absence never
      // reaches the exception.
      AppCompatImageView ivProfileFrame = (AppCompatImageView) AppUtils.findChildViewById(rootView, R.id.iv_profile_frame);
      Guideline profileGuideline = (Guideline) AppUtils.findChildViewById(rootView, R.id.profileGuideline);
      // This is the last required lookup. If it is missing, id holds tv_description and the
      // exception names that view.
      id = R.id.tv_description;
      TextView tvDescription = (TextView) AppUtils.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The frames, the guideline, the icon and the description are all reached through getRoot().
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentFirstOnboardingProfileBinding((ConstraintLayout) rootView, nextButton,
          skipAllButton);
    }
    // For example, a layout with no iv_profile_frame but with every required view still binds,
    // while one with no iv_icon reports iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
