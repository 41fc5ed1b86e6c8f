/*
 * Binds fragment_first_onboarding_books. bind requires the next and skip-all buttons, an icon and
 * a description under a ConstraintLayout root, and also picks up an optional guideline. The
 * binding keeps the root, the two buttons and the guideline. inflate builds the tree with no
 * parent and then calls bind.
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

public final class FragmentFirstOnboardingBooksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public final Guideline booksGuideline;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialButton skipAllButton;

  public FragmentFirstOnboardingBooksBinding(@NonNull ConstraintLayout rootView,
      Guideline booksGuideline, @NonNull MaterialButton nextButton,
      @NonNull MaterialButton skipAllButton) {
    this.rootView = rootView;
    this.booksGuideline = booksGuideline;
    this.nextButton = nextButton;
    this.skipAllButton = skipAllButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstOnboardingBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_first_onboarding_books, null, false));
  }

  @NonNull
  public static FragmentFirstOnboardingBooksBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Looked up before id is first set, with no null check, so a missing guideline never stops
      // binding.
      Guideline booksGuideline = (Guideline) AppUtils.findChildViewById(rootView, R.id.booksGuideline);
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

      // The icon and the description must exist for binding to succeed, yet the binding stores
      // only the buttons and the guideline.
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
      return new FragmentFirstOnboardingBooksBinding((ConstraintLayout) rootView, booksGuideline,
          nextButton, skipAllButton);
    }
    // For example, a layout that has both buttons but no iv_icon reports the iv_icon resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
