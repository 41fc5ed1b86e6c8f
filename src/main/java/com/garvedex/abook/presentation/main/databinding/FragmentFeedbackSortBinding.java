/*
 * Inflates or wraps the feedback sort screen and holds three captions, a RadioGroup and four
 * options: dateNew, dateOld, ratingHigh and ratingLow. The constructor, reached from both inflate
 * overloads through bind, finds all eight views by id once. With every binding hook inert, the
 * chosen order is read from the fields, for example through sortGroup.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_feedback_sort: the views its screen reads, looked up by id.
 */
public class FragmentFeedbackSortBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView secondFilterTitle;

  @NonNull
  public final android.widget.TextView highTitle;

  @NonNull
  public final android.widget.TextView lowTitle;

  /**
   * A RadioGroup lets at most one of its RadioButton children be checked. getCheckedRadioButtonId
   * returns that button's id, or -1 when none is checked.
   */
  @NonNull
  public final android.widget.RadioGroup sortGroup;

  @NonNull
  public final android.widget.RadioButton dateNew;

  @NonNull
  public final android.widget.RadioButton dateOld;

  @NonNull
  public final android.widget.RadioButton ratingHigh;

  @NonNull
  public final android.widget.RadioButton ratingLow;

  protected FragmentFeedbackSortBinding(@NonNull View root) {
    super(null, root, 0);
    this.secondFilterTitle = root.findViewById(com.garvedex.abook.presentation.main.R.id.secondFilterTitle);
    this.highTitle = root.findViewById(com.garvedex.abook.presentation.main.R.id.highTitle);
    this.lowTitle = root.findViewById(com.garvedex.abook.presentation.main.R.id.lowTitle);
    this.sortGroup = root.findViewById(com.garvedex.abook.presentation.main.R.id.sortGroup);
    this.dateNew = root.findViewById(com.garvedex.abook.presentation.main.R.id.dateNew);
    this.dateOld = root.findViewById(com.garvedex.abook.presentation.main.R.id.dateOld);
    this.ratingHigh = root.findViewById(com.garvedex.abook.presentation.main.R.id.ratingHigh);
    // The lookups do not check that the four buttons sit inside sortGroup; exclusive selection
    // holds only for those that are its children.
    this.ratingLow = root.findViewById(com.garvedex.abook.presentation.main.R.id.ratingLow);
  }

  @NonNull
  public static FragmentFeedbackSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached against parent, so the root gets parent-typed LayoutParams; addView below
    // attaches it only on request.
    View root = inflater.inflate(com.garvedex.abook.presentation.main.R.layout.fragment_feedback_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackSortBinding bind(@NonNull View root) {
    return new FragmentFeedbackSortBinding(root);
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
