/*
 * Wraps the sort and filter row of feedback lists and holds its two labels, found by id when bind
 * runs. FragmentFeedbackBookBinding builds it from its sortPanel view.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/filter_feedback_book, included in the older list screens: its filter and sort labels, looked up by id.
 */
public class FilterFeedbackBookBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView filters;

  @NonNull
  public final android.widget.TextView sort;

  protected FilterFeedbackBookBinding(@NonNull View root) {
    super(null, root, 0);
    this.filters = root.findViewById(com.garvedex.abook.presentation.main.R.id.filters);
    // root is the included row itself, so the lookups see only views inside it; a null root makes
    // construction throw.
    this.sort = root.findViewById(com.garvedex.abook.presentation.main.R.id.sort);
  }

  @NonNull
  public static FilterFeedbackBookBinding bind(@NonNull View root) {
    return new FilterFeedbackBookBinding(root);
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
