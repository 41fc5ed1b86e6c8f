/*
 * Stores a book and a click listener for a row view and exposes them through getters. There are no
 * inflate or bind factories, so only subclasses or same-package code can create it through the
 * protected constructor. Nothing is pushed into views: the binding hooks are empty and setVariable
 * returns false.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/list_item_uploaded_book, the downloaded books row's closing item: the book and the row's listener.
 */
public class ListItemUploadedBookBinding extends ViewDataBinding {
  @Nullable
  protected com.garvedex.abook.domain.entity.Book mItem;

  @Nullable
  protected com.garvedex.abook.presentation.books.common.BookClickListener mClickListener;

  protected ListItemUploadedBookBinding(@NonNull View root) {
    // No binding component and no observed fields, so changes to the book are not tracked.
    super(null, root, 0);
  }

  /**
   * Overwrites the stored book without refreshing anything.
   */
  public void setItem(@Nullable com.garvedex.abook.domain.entity.Book item) {
    this.mItem = item;
  }

  @Nullable
  public com.garvedex.abook.domain.entity.Book getItem() {
    return mItem;
  }

  public void setClickListener(@Nullable com.garvedex.abook.presentation.books.common.BookClickListener clickListener) {
    this.mClickListener = clickListener;
  }

  @Nullable
  public com.garvedex.abook.presentation.books.common.BookClickListener getClickListener() {
    return mClickListener;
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
