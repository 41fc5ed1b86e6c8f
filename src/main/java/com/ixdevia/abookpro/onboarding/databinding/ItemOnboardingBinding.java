/*
 * Binds a single onboarding page: a title, a description, a static image and a Lottie animation
 * inside a ConstraintLayout root. inflate builds it from the item layout. bind then checks
 * description, pageImage, pageLottie and title in that order, while the glHalf guideline is looked
 * up but not required. A missing required child causes an exception naming the first one absent. A
 * root that is not a ConstraintLayout fails at the cast.
 */
package com.ixdevia.abookpro.onboarding.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class ItemOnboardingBinding implements BindingRoot {
  public final ConstraintLayout root;

  public final MaterialTextView descriptionText;

  public final ImageView pageImage;

  public final LottieAnimationView pageLottie;

  public final MaterialTextView titleText;

  public ItemOnboardingBinding(ConstraintLayout root, MaterialTextView descriptionText,
      ImageView pageImage, LottieAnimationView pageLottie, MaterialTextView titleText) {
    this.root = root;
    this.descriptionText = descriptionText;
    this.pageImage = pageImage;
    this.pageLottie = pageLottie;
    this.titleText = titleText;
  }

  public static ItemOnboardingBinding bind(View view) {
    // Tracing a failure: if description and pageImage are found but pageLottie is null, viewId was
    // last set to R.id.pageLottie and the message names it.
    int viewId = R.id.description;
    MaterialTextView descriptionText = AppUtils.findViewByIdRecursive(view, R.id.description);
    if(descriptionText!=null) {
      Guideline guideline = AppUtils.findViewByIdRecursive(view, R.id.glHalf);
      viewId = R.id.pageImage;
      ImageView pageImage = AppUtils.findViewByIdRecursive(view, R.id.pageImage);
      if(pageImage!=null) {
        viewId = R.id.pageLottie;
        LottieAnimationView pageLottie = AppUtils.findViewByIdRecursive(view, R.id.pageLottie);
        if(pageLottie!=null) {
          viewId = R.id.title;
          MaterialTextView titleText = AppUtils.findViewByIdRecursive(view, R.id.title);
          if(titleText!=null) {
            // Both pageImage and pageLottie are required, so any layout bound here must contain
            // both views. The cast fails if the root is not a ConstraintLayout.
            return new ItemOnboardingBinding((ConstraintLayout)view, descriptionText, pageImage, pageLottie, titleText);
          }
        }
      }
    }
    // Control only reaches here when one of the four required lookups returned null.
    String resourceName = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Inflate this view.
   * 
   * @param inflater the layout inflater.
   * @return the inflated ItemOnboardingBinding.
   */
  public static ItemOnboardingBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent, so the root has no container until the caller attaches it.
    View view = inflater.inflate(R.layout.item_onboarding, null, false);

    return ItemOnboardingBinding.bind(view);
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
