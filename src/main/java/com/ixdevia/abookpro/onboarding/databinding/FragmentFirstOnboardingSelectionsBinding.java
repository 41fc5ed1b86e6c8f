/*
 * Binds fragment_first_onboarding_selections. bind requires the next and skip-all buttons, an
 * icon, a guideline and a description under a ConstraintLayout root. The binding keeps the root,
 * the two buttons and the guideline. inflate builds the tree with no parent and then calls bind.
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

public final class FragmentFirstOnboardingSelectionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialButton skipAllButton;

  /**
   * Never null in a built binding, because bind throws when selectionsGuideline is missing.
   */
  @NonNull
  public final Guideline selectionsGuideline;

  /**
   * The guideline is the second parameter, ahead of the buttons, which differs from the field
   * order; callers must keep this order.
   */
  public FragmentFirstOnboardingSelectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline selectionsGuideline, @NonNull MaterialButton nextButton,
      @NonNull MaterialButton skipAllButton) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.skipAllButton = skipAllButton;
    this.selectionsGuideline = selectionsGuideline;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstOnboardingSelectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is not attached to any parent, so the caller must add getRoot().
    return bind(inflater.inflate(R.layout.fragment_first_onboarding_selections, null, false));
  }

  @NonNull
  public static FragmentFirstOnboardingSelectionsBinding bind(@NonNull View rootView) {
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

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) AppUtils.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Checked after the icon, so a layout missing both iv_icon and the guideline reports
      // iv_icon.
      id = R.id.selectionsGuideline;
      Guideline selectionsGuideline = (Guideline) AppUtils.findChildViewById(rootView, id);
      if (selectionsGuideline == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) AppUtils.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentFirstOnboardingSelectionsBinding((ConstraintLayout) rootView,
          selectionsGuideline, nextButton, skipAllButton);
    }
    // id names the first missing view in check order: btnNext, btnSkipAll, iv_icon,
    // selectionsGuideline, then tv_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
