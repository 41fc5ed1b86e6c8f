/*
 * Binds the onboarding start screen and exposes the start button and the terms and privacy text
 * alongside the root view. bind needs only btnStart and tvTermsAndPrivacyPolicy to exist. The
 * guidelines, book image and intro and welcome texts are looked up without any null check, so
 * their absence never fails the bind. A missing required view raises an exception naming its id.
 */
package com.ixdevia.abookpro.onboarding.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class FragmentStartOnboardingBinding implements BindingRoot {
  public final View root;

  public final MaterialButton startButton;

  public final MaterialTextView termsText;

  public FragmentStartOnboardingBinding(View root, MaterialButton startButton,
      MaterialTextView termsText) {
    this.root = root;
    this.startButton = startButton;
    this.termsText = termsText;
  }

  public static FragmentStartOnboardingBinding bind(View view) {
    // viewId is set before each required lookup. The throw below therefore reports btnStart if the
    // button is missing, or tvTermsAndPrivacyPolicy if only the text is.
    int viewId = R.id.btnStart;
    MaterialButton startButton = AppUtils.findViewByIdRecursive(view, R.id.btnStart);
    if(startButton!=null) {
      Guideline guideline = AppUtils.findViewByIdRecursive(view, R.id.guideline);
      Guideline guidelineButtonEnd = AppUtils.findViewByIdRecursive(view, R.id.guidelineButtonEnd);
      Guideline guidelineButtonStart = AppUtils.findViewByIdRecursive(view, R.id.guidelineButtonStart);
      ImageView ivBook = AppUtils.findViewByIdRecursive(view, R.id.ivBook);
      MaterialTextView tvIntroDescription = AppUtils.findViewByIdRecursive(view, R.id.tvIntroDescription);
      viewId = R.id.tvTermsAndPrivacyPolicy;
      MaterialTextView termsText = AppUtils.findViewByIdRecursive(view, R.id.tvTermsAndPrivacyPolicy);
      if(termsText!=null) {
        MaterialTextView tvWelcome = AppUtils.findViewByIdRecursive(view, R.id.tvWelcome);
        // The root is kept as a plain View with no cast, so this binding places no constraint on
        // the layout's top-level type.
        return new FragmentStartOnboardingBinding(view, startButton, termsText);
      }
    }
    String resourceName = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Inflate this view.
   * 
   * @param inflater the layout inflater.
   * @return the inflated FragmentStartOnboardingBinding.
   */
  public static FragmentStartOnboardingBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached; the caller adds the root to a container.
    View view = inflater.inflate(R.layout.fragment_start_onboarding, null, false);

    return FragmentStartOnboardingBinding.bind(view);
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
