/*
 * Wraps the feedback filter fragment layout, binding only its root ConstraintLayout; inflate
 * creates the layout without a parent, and bind checks and casts the root.
 */
package com.ixdevia.abookpro.bookinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixdevia.abookpro.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentFeedbacksFilterBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public FragmentFeedbacksFilterBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentFeedbacksFilterBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_feedbacks_filter, null, false));
  }

  public static FragmentFeedbacksFilterBinding bind(View rootView) {
    // A null root fails at once with the parameter name as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is some other view type.
    return new FragmentFeedbacksFilterBinding((ConstraintLayout) rootView);
  }
}
