/*
 * Inflates or wraps the feedback filter screen and holds seven check boxes plus their LinearLayout
 * container. The boxes are all, oneStar through fiveStar, and onlyWithMessage. Every path ends in
 * bind, whose constructor runs the eight lookups once. The binding hooks do nothing, so checked
 * states are read and written through the fields.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_feedback_filter: the views its screen reads, looked up by id.
 */
public class FragmentFeedbackFilterBinding extends ViewDataBinding {
  /**
   * checkboxGroup is a LinearLayout, which does not coordinate check states. If checking all
   * should clear the star boxes, or the reverse, listeners on these fields must do it.
   */
  @NonNull
  public final android.widget.LinearLayout checkboxGroup;

  @NonNull
  public final android.widget.CheckBox all;

  @NonNull
  public final android.widget.CheckBox oneStar;

  @NonNull
  public final android.widget.CheckBox twoStar;

  @NonNull
  public final android.widget.CheckBox threeStar;

  @NonNull
  public final android.widget.CheckBox fourStar;

  @NonNull
  public final android.widget.CheckBox fiveStar;

  @NonNull
  public final android.widget.CheckBox onlyWithMessage;

  protected FragmentFeedbackFilterBinding(@NonNull View root) {
    super(null, root, 0);
    this.checkboxGroup = root.findViewById(com.garvedex.abook.presentation.main.R.id.checkboxGroup);
    this.all = root.findViewById(com.garvedex.abook.presentation.main.R.id.all);
    this.oneStar = root.findViewById(com.garvedex.abook.presentation.main.R.id.oneStar);
    this.twoStar = root.findViewById(com.garvedex.abook.presentation.main.R.id.twoStar);
    this.threeStar = root.findViewById(com.garvedex.abook.presentation.main.R.id.threeStar);
    this.fourStar = root.findViewById(com.garvedex.abook.presentation.main.R.id.fourStar);
    this.fiveStar = root.findViewById(com.garvedex.abook.presentation.main.R.id.fiveStar);
    // These are eight separate searches from root, each a walk of the view tree, so keeping the
    // fields is cheaper than calling findViewById again later.
    this.onlyWithMessage = root.findViewById(com.garvedex.abook.presentation.main.R.id.onlyWithMessage);
  }

  @NonNull
  public static FragmentFeedbackFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attachment, when requested, is the separate addView
    // that follows.
    View root = inflater.inflate(com.garvedex.abook.presentation.main.R.layout.fragment_feedback_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackFilterBinding bind(@NonNull View root) {
    return new FragmentFeedbackFilterBinding(root);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
