/*
 * Wraps a search-details root view. The included toolbar and empty view get their own bindings,
 * and the progress bar and result list are fetched by id. Only bind creates instances, from a view
 * the caller has already inflated, and the binding hooks are empty.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_search_details: the views its screen reads, looked up by id, with the included toolbar and empty view.
 */
public class FragmentSearchDetailsBinding extends ViewDataBinding {
  @NonNull
  public final SearchToolbarBinding toolbar;

  @NonNull
  public final EmptySearchViewBinding emptyView;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchList;

  protected FragmentSearchDetailsBinding(@NonNull View root) {
    super(null, root, 0);
    // The toolbar and empty view ids must name included layouts, since their binding classes
    // search for child ids inside them.
    this.toolbar = SearchToolbarBinding.bind(root.findViewById(com.garvedex.abook.presentation.main.R.id.toolbar));
    this.emptyView = EmptySearchViewBinding.bind(root.findViewById(com.garvedex.abook.presentation.main.R.id.emptyView));
    this.progress = root.findViewById(com.garvedex.abook.presentation.main.R.id.progress);
    // Nothing here sets an adapter or layout manager on this list.
    this.searchList = root.findViewById(com.garvedex.abook.presentation.main.R.id.searchList);
  }

  @NonNull
  public static FragmentSearchDetailsBinding bind(@NonNull View root) {
    return new FragmentSearchDetailsBinding(root);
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
