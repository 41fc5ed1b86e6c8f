/*
 * Binds a Book, a nullable selection flag and a BookClickListener to the list_item_book_vertical
 * layout, and exposes the BookView that shows the book. The three setters are abstract;
 * ListItemBookVerticalBindingImpl stores each value and schedules a rebind, and the getters return
 * the stored fields. Every inflate and bind overload ends in inflateInternal or bind with this
 * layout's id, using DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.garvedex.abook.views.book.BookView;

public abstract class ListItemBookVerticalBinding extends ViewDataBinding {
  /**
   * Set once by the constructor. In ListItemBookVerticalBindingImpl it is mapped view index 2, the
   * BookView inside the inner card.
   */
  @NonNull
  public final BookView bookView;

  @Bindable
  protected Book mItem;

  /**
   * Null is allowed; the subclass turns it into false with safeUnbox before marking the BookView.
   */
  @Bindable
  protected Boolean mSelectionMode;

  @Bindable
  protected BookClickListener mClickListener;

  /**
   * ListItemBookVerticalBindingImpl passes 0 as _localFieldCount because it observes no fields.
   */
  protected ListItemBookVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookView bookView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookView = bookView;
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
  public static ListItemBookVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBookVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, LayoutInflater adds the inflated view to root.
    return ViewDataBinding.<ListItemBookVerticalBinding>inflateInternal(inflater, R.layout.list_item_book_vertical, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemBookVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBookVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemBookVerticalBinding>inflateInternal(inflater, R.layout.list_item_book_vertical, null, false, component);
  }

  public static ListItemBookVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBookVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemBookVerticalBinding)bind(component, view, R.layout.list_item_book_vertical);
  }
}
