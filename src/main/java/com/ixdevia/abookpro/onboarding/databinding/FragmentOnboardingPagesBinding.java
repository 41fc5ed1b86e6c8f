/*
 * Binds the paged onboarding screen: a root ConstraintLayout, close and next buttons, a
 * WormDotsIndicator and the ViewPager2 that shows the pages. inflate builds the layout and passes
 * it to bind. bind requires all four children and checks them in the order close, next, indicator,
 * pager. The first one not found stops the chain, and its id is turned into a resource name for
 * the thrown exception.
 */
package com.ixdevia.abookpro.onboarding.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class FragmentOnboardingPagesBinding implements BindingRoot {
  public final ConstraintLayout root;

  public final MaterialButton closeButton;

  public final MaterialButton nextButton;

  public final WormDotsIndicator indicator;

  public final ViewPager2 onboardingPager;

  public FragmentOnboardingPagesBinding(ConstraintLayout root, MaterialButton closeButton,
      MaterialButton nextButton, WormDotsIndicator indicator, ViewPager2 onboardingPager) {
    this.root = root;
    this.closeButton = closeButton;
    this.nextButton = nextButton;
    this.indicator = indicator;
    this.onboardingPager = onboardingPager;
  }

  public static FragmentOnboardingPagesBinding bind(View view) {
    // For example, if btnClose and btnNext resolve but indicator does not, viewId is
    // R.id.indicator when the nested checks fall through, and the message ends with that id's
    // resource name.
    int viewId = R.id.btnClose;
    MaterialButton closeButton = AppUtils.findViewByIdRecursive(view, R.id.btnClose);
    if(closeButton!=null) {
      viewId = R.id.btnNext;
      MaterialButton nextButton = AppUtils.findViewByIdRecursive(view, R.id.btnNext);
      if(nextButton!=null) {
        viewId = R.id.indicator;
        WormDotsIndicator indicator = AppUtils.findViewByIdRecursive(view, R.id.indicator);
        if(indicator!=null) {
          viewId = R.id.onboardingPager;
          ViewPager2 onboardingPager = AppUtils.findViewByIdRecursive(view, R.id.onboardingPager);
          if(onboardingPager!=null) {
            // The cast requires the inflated root to be a ConstraintLayout; otherwise a
            // ClassCastException is thrown instead of a binding.
            return new FragmentOnboardingPagesBinding((ConstraintLayout)view, closeButton, nextButton, indicator, onboardingPager);
          }
        }
      }
    }
    // Reaching here means a required lookup returned null. The failure is signalled as a
    // NullPointerException rather than a checked exception.
    String resourceName = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Inflate this view.
   * 
   * @param inflater the layout inflater.
   * @return the inflated FragmentOnboardingPagesBinding.
   */
  public static FragmentOnboardingPagesBinding inflate(LayoutInflater inflater) {
    // The view is inflated without a parent, so the caller must attach getRoot() to its container.
    View view = inflater.inflate(R.layout.fragment_onboarding_pages, null, false);

    return FragmentOnboardingPagesBinding.bind(view);
  }

  @Override
  public final View getRoot() {
    // Returns the same ConstraintLayout given to the constructor, which is what satisfies
    // BindingRoot.
    return root;
  }
}
