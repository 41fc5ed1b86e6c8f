/*
 * Binds a list item whose whole layout is one MaterialTextView, so root and text refer to the same
 * view object.
 */
package com.ixdevia.abookpro.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class ItemOnboardingGroupBinding implements BindingRoot {
  public final MaterialTextView root;

  public final MaterialTextView text;

  public ItemOnboardingGroupBinding(MaterialTextView root, MaterialTextView text) {
    this.root = root;
    this.text = text;
  }

  public static ItemOnboardingGroupBinding bind(View view) {
    // A null view is rejected up front, because casting null succeeds in Java and would otherwise
    // pass null into both fields.
    if (view==null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the layout's root is a MaterialTextView; any other view type throws
    // ClassCastException.
    MaterialTextView materialTextView = (MaterialTextView)view;
    return new ItemOnboardingGroupBinding(materialTextView, materialTextView);
  }

  /**
   * Inflate this view.
   * 
   * @param inflater the layout inflater.
   * @return the inflated ItemOnboardingGroupBinding.
   */
  public static ItemOnboardingGroupBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the caller attaches the text view to its container.
    View view = inflater.inflate(R.layout.item_onboarding_group, null, false);

    return ItemOnboardingGroupBinding.bind(view);
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
