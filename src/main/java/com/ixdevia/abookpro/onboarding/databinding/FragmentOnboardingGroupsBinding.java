/*
 * Binds the onboarding groups layout into a binding holding the root view, close button, show
 * button and the groups RecyclerView. Only btnShow and onboardingGroups are required. A missing
 * close button leaves closeButton null rather than failing, so callers must null-check it. When a
 * required view is missing, bind throws an exception naming the id it was checking.
 */
package com.ixdevia.abookpro.onboarding.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class FragmentOnboardingGroupsBinding implements BindingRoot {
  public final View root;

  public final MaterialButton closeButton;

  public final MaterialButton showButton;

  public final RecyclerView groupsList;

  public FragmentOnboardingGroupsBinding(View root, MaterialButton closeButton,
      MaterialButton showButton, RecyclerView groupsList) {
    this.root = root;
    this.closeButton = closeButton;
    this.showButton = showButton;
    this.groupsList = groupsList;
  }

  public static FragmentOnboardingGroupsBinding bind(View view) {
    // The close button is optional in this layout
    MaterialButton closeButton = AppUtils.findViewByIdRecursive(view, R.id.btnClose);
    // viewId starts at btnShow and moves to onboardingGroups only after the button is found, so
    // the exception names whichever of the two failed first.
    int viewId = R.id.btnShow;
    MaterialButton showButton = AppUtils.findViewByIdRecursive(view, R.id.btnShow);
    if(showButton!=null) {
      // These lookups are not null-checked, so their absence never stops the binding.
      Guideline glBottom = AppUtils.findViewByIdRecursive(view, R.id.glBottom);
      Guideline glTop = AppUtils.findViewByIdRecursive(view, R.id.glTop);
      AppCompatImageView imgReleaseOnboarding = AppUtils.findViewByIdRecursive(view, R.id.imgReleaseOnboarding);
      viewId = R.id.onboardingGroups;
      RecyclerView onboardingGroups = AppUtils.findViewByIdRecursive(view, R.id.onboardingGroups);
      if(onboardingGroups!=null) {
        MaterialTextView title = AppUtils.findViewByIdRecursive(view, R.id.title);
        // The root is stored as a plain View with no cast, so any top-level view type is accepted.
        return new FragmentOnboardingGroupsBinding(view, closeButton, showButton, onboardingGroups);
      }
    }
    String resourceName = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Inflate this view.
   * 
   * @param inflater the layout inflater.
   * @return the inflated FragmentOnboardingGroupsBinding.
   */
  public static FragmentOnboardingGroupsBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false the root stays detached until the caller adds it
    // to a container.
    View view = inflater.inflate(R.layout.fragment_onboarding_groups, null, false);

    return FragmentOnboardingGroupsBinding.bind(view);
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
