/*
 * Wraps an inflated book feedback screen. The constructor finds its add, edit and delete comment
 * buttons, the feedback list and the rating bar by id, then binds the included sort panel as a
 * nested FilterFeedbackBookBinding. There is no inflate, so callers pass a root. The binding hooks
 * are inert, so the list's adapter and the rating are set through the fields.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_feedback_book: the views its screen reads, looked up by id, with the included sort panel.
 */
public class FragmentFeedbackBookBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnAddComment;

  @NonNull
  public final android.widget.Button btnDeleteComment;

  @NonNull
  public final android.widget.Button btnEditComment;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView feedbackList;

  @NonNull
  public final android.widget.RatingBar ratingBar;

  @NonNull
  public final FilterFeedbackBookBinding sortPanel;

  protected FragmentFeedbackBookBinding(@NonNull View root) {
    super(null, root, 0);
    this.btnAddComment = root.findViewById(com.garvedex.abook.presentation.main.R.id.btnAddComment);
    this.btnDeleteComment = root.findViewById(com.garvedex.abook.presentation.main.R.id.btnDeleteComment);
    this.btnEditComment = root.findViewById(com.garvedex.abook.presentation.main.R.id.btnEditComment);
    this.feedbackList = root.findViewById(com.garvedex.abook.presentation.main.R.id.feedbackList);
    this.ratingBar = root.findViewById(com.garvedex.abook.presentation.main.R.id.ratingBar);
    // The include's root view carries the sortPanel id, and its labels are found by a second
    // binding that searches only inside it. If that id is absent, findViewById returns null and
    // the nested constructor throws on it.
    this.sortPanel = FilterFeedbackBookBinding.bind(root.findViewById(com.garvedex.abook.presentation.main.R.id.sortPanel));
  }

  @NonNull
  public static FragmentFeedbackBookBinding bind(@NonNull View root) {
    return new FragmentFeedbackBookBinding(root);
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
