/*
 * Binds fragment_first_onboarding_search. bind requires two buttons, a favorites frame, an icon
 * and a description under a ConstraintLayout root, and looks up one guideline as optional. The
 * binding keeps only the root, so callers reach every child through getRoot(). inflate creates the
 * tree without a parent and then calls bind.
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

public final class FragmentFirstOnboardingSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentFirstOnboardingSearchBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstOnboardingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_first_onboarding_search, null, false));
  }

  @NonNull
  public static FragmentFirstOnboardingSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnNext;
      // Local names follow the layout IDs. The buttons are required, but unlike the other
      // onboarding bindings this one does not expose them as fields.
      MaterialButton btnNext = (MaterialButton) AppUtils.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSkipAll;
      MaterialButton btnSkipAll = (MaterialButton) AppUtils.findChildViewById(rootView, id);
      if (btnSkipAll == null) {
        break missingId;
      }

      // Required here, while the profile binding treats iv_favorites_frame as optional.
      id = R.id.iv_favorites_frame;
      AppCompatImageView ivFavoritesFrame = (AppCompatImageView) AppUtils.findChildViewById(rootView, id);
      if (ivFavoritesFrame == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) AppUtils.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // searchGuideline is the only optional lookup. It sits between required lookups but never
      // sets id or breaks out.
      Guideline searchGuideline = (Guideline) AppUtils.findChildViewById(rootView, R.id.searchGuideline);
      id = R.id.tv_description;
      TextView tvDescription = (TextView) AppUtils.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentFirstOnboardingSearchBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing iv_favorites_frame is reported before iv_icon is even looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
