/*
 * Wraps a search root view. The included toolbar and empty view are bound through their own
 * binding classes, and the progress bar and three collection views for books, authors and readers
 * are fetched by id. Callers reach each part through the final fields, and the overridden hooks do
 * nothing, so putting content into the views is left to the caller.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_new_search: the views its screen reads, looked up by id, with the included toolbar and empty view.
 */
public class FragmentNewSearchBinding extends ViewDataBinding {
  @NonNull
  public final SearchToolbarBinding toolbar;

  @NonNull
  public final EmptySearchViewBinding emptyView;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final com.garvedex.abook.views.collection_view.CollectionView books;

  @NonNull
  public final com.garvedex.abook.views.collection_view.CollectionView authors;

  @NonNull
  public final com.garvedex.abook.views.collection_view.CollectionView readers;

  protected FragmentNewSearchBinding(@NonNull View root) {
    // Passes no binding component and zero observed fields, so this binding tracks no data
    // changes.
    super(null, root, 0);
    // The nested bindings are built first, and SearchToolbarBinding and EmptySearchViewBinding
    // each look up their own child ids inside the view found here.
    this.toolbar = SearchToolbarBinding.bind(root.findViewById(com.garvedex.abook.presentation.main.R.id.toolbar));
    this.emptyView = EmptySearchViewBinding.bind(root.findViewById(com.garvedex.abook.presentation.main.R.id.emptyView));
    this.progress = root.findViewById(com.garvedex.abook.presentation.main.R.id.progress);
    this.books = root.findViewById(com.garvedex.abook.presentation.main.R.id.books);
    this.authors = root.findViewById(com.garvedex.abook.presentation.main.R.id.authors);
    // All three collection views share one type and differ only by id.
    this.readers = root.findViewById(com.garvedex.abook.presentation.main.R.id.readers);
  }

  @NonNull
  public static FragmentNewSearchBinding bind(@NonNull View root) {
    return new FragmentNewSearchBinding(root);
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
