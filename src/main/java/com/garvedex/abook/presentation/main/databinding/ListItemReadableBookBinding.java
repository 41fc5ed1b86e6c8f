/*
 * Declares the values bound into the list_item_readable_book layout, a Book, a selection-mode flag
 * and a book click listener, with no typed view references of its own. Callers obtain an instance
 * from an inflate or bind overload and set the values through the abstract setters a subclass
 * implements; the getters only read back the protected fields. Overloads without a component pass
 * DataBindingUtil's default component on, so each path reaches the same layout resource.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.domain.entity.Book;
import com.garvedex.abook.presentation.books.common.BookClickListener;
import com.garvedex.abook.presentation.main.R;

public abstract class ListItemReadableBookBinding extends ViewDataBinding {
  @Bindable
  protected Book mItem;

  /**
   * Boxed, so it can be null as well as true or false.
   */
  @Bindable
  protected Boolean mSelectionMode;

  @Bindable
  protected BookClickListener mClickListener;

  /**
   * No view fields are stored; all three arguments go to ViewDataBinding.
   */
  protected ListItemReadableBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Book item);

  @Nullable
  public Book getItem() {
    return mItem;
  }

  public abstract void setSelectionMode(@Nullable Boolean selectionMode);

  @Nullable
  public Boolean getSelectionMode() {
    return mSelectionMode;
  }

  public abstract void setClickListener(@Nullable BookClickListener clickListener);

  @Nullable
  public BookClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ListItemReadableBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemReadableBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<ListItemReadableBookBinding>inflateInternal(inflater, R.layout.list_item_readable_book, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemReadableBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemReadableBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is returned detached.
    return ViewDataBinding.<ListItemReadableBookBinding>inflateInternal(inflater, R.layout.list_item_readable_book, null, false, component);
  }

  public static ListItemReadableBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemReadableBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind being given the list_item_readable_book layout id.
    return (ListItemReadableBookBinding)bind(component, view, R.layout.list_item_readable_book);
  }
}
