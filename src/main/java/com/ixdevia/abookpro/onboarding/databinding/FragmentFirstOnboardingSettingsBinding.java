/*
 * Wraps the inflated onboarding settings layout and exposes its root ConstraintLayout, close
 * button and settings guideline as final fields. inflate builds the view tree from the layout
 * resource and passes it to bind. bind looks up each required child in a fixed order. It either
 * returns a populated binding or throws naming the first child it could not find.
 */
package com.ixdevia.abookpro.onboarding.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class FragmentFirstOnboardingSettingsBinding implements BindingRoot {
  public final ConstraintLayout root;

  public final MaterialButton closeButton;

  public final Guideline settingsGuideline;

  public FragmentFirstOnboardingSettingsBinding(ConstraintLayout root,
      MaterialButton closeButton, Guideline settingsGuideline) {
    this.root = root;
    this.closeButton = closeButton;
    this.settingsGuideline = settingsGuideline;
  }

  public static FragmentFirstOnboardingSettingsBinding bind(View view) {
    // viewId is set to the id being checked before each lookup, so a null result lets the throw
    // below report that id. For example, if btnClose is found but iv_icon is absent, viewId is
    // R.id.iv_icon when control falls out of the nested ifs.
    int viewId = R.id.btnClose;
    MaterialButton closeButton = AppUtils.findViewByIdRecursive(view, R.id.btnClose);
    if(closeButton!=null) {
      viewId = R.id.iv_icon;
      // iv_icon and tv_description must both be present for bind to succeed, even though only the
      // button and guideline are stored.
      AppCompatImageView ivIcon = AppUtils.findViewByIdRecursive(view, R.id.iv_icon);
      if(ivIcon!=null) {
        viewId = R.id.settingsGuideline;
        Guideline settingsGuideline = AppUtils.findViewByIdRecursive(view, R.id.settingsGuideline);
        if(settingsGuideline!=null) {
          viewId = R.id.tv_description;
          TextView tvDescription = AppUtils.findViewByIdRecursive(view, R.id.tv_description);
          if(tvDescription!=null) {
            // The cast requires the passed view itself to be a ConstraintLayout; any other root
            // type throws ClassCastException here.
            return new FragmentFirstOnboardingSettingsBinding((ConstraintLayout)view, closeButton, settingsGuideline);
          }
        }
      }
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // exact missing id.
    String resourceName = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Inflate this view.
   * 
   * @param inflater the layout inflater.
   * @return the inflated FragmentFirstOnboardingSettingsBinding.
   */
  public static FragmentFirstOnboardingSettingsBinding inflate(LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false leaves the root detached, so the caller
    // must add getRoot() to its container.
    View view = inflater.inflate(R.layout.fragment_first_onboarding_settings, null, false);

    return FragmentFirstOnboardingSettingsBinding.bind(view);
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
