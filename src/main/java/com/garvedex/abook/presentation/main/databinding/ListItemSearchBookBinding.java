/*
 * Inflates a search result row from list_item_search_book and fetches its single BookView, which
 * callers fill with the book to show. inflate leads to bind, which does the one lookup, and the
 * binding hooks do nothing.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/list_item_search_book: the views its screen reads, looked up by id.
 */
public class ListItemSearchBookBinding extends ViewDataBinding {
  @NonNull
  public final com.garvedex.abook.views.book.BookView book;

  protected ListItemSearchBookBinding(@NonNull View root) {
    super(null, root, 0);
    // If the layout lacks this id the field is null despite its NonNull mark, so the row must keep
    // that id.
    this.book = root.findViewById(com.garvedex.abook.presentation.main.R.id.book);
  }

  @NonNull
  public static ListItemSearchBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added by addView, so parent must not be null then.
    // Otherwise parent only shapes the layout params.
    View root = inflater.inflate(com.garvedex.abook.presentation.main.R.layout.list_item_search_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchBookBinding bind(@NonNull View root) {
    return new ListItemSearchBookBinding(root);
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
