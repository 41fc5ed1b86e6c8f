/*
 * Looks up the list, the add button and the empty-list message in a my-book root view, and wraps
 * the included filters block in its own binding. Construction is the only work: the overridden
 * binding hooks do nothing and report no pending changes.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_my_book: the views its screen reads, looked up by id, with the included filters.
 */
public class FragmentMyBookBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView booksList;

  @NonNull
  public final android.widget.Button btnAddBook;

  @NonNull
  public final android.widget.TextView emptyListMessage;

  @NonNull
  public final FilterFeedbackBookBinding filters;

  protected FragmentMyBookBinding(@NonNull View root) {
    super(null, root, 0);
    // Each lookup returns null if the id is missing from the root, despite the NonNull marks, so
    // the layout must contain every id.
    this.booksList = root.findViewById(com.garvedex.abook.presentation.main.R.id.booksList);
    this.btnAddBook = root.findViewById(com.garvedex.abook.presentation.main.R.id.btnAddBook);
    this.emptyListMessage = root.findViewById(com.garvedex.abook.presentation.main.R.id.emptyListMessage);
    // The filters child goes straight to FilterFeedbackBookBinding.bind, so the included view must
    // already be in the root when this constructor runs.
    this.filters = FilterFeedbackBookBinding.bind(root.findViewById(com.garvedex.abook.presentation.main.R.id.filters));
  }

  @NonNull
  public static FragmentMyBookBinding bind(@NonNull View root) {
    return new FragmentMyBookBinding(root);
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
