/*
 * Declares the binding for R.layout.list_item_reading_now_book. It holds a bindable Book, a
 * nullable selection-mode Boolean and a BookClickListener. It also exposes the item's BookView,
 * which the subclass constructor passes in. The setters are abstract so that a subclass can record
 * which values changed. The static inflate and bind overloads without a component look up
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which call
 * ViewDataBinding's inflateInternal or bind with that layout.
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

public abstract class ListItemReadingNowBookBinding extends ViewDataBinding {
  @Bindable
  protected Book mItem;

  /**
   * A Boolean rather than a boolean, so it may be null; the subclass unboxes null as false.
   */
  @Bindable
  protected Boolean mSelectionMode;

  @Bindable
  protected BookClickListener mClickListener;

  /**
   * Assigned once in the constructor and public, so callers can reach the BookView directly; the
   * subclass clears its tag right after super returns.
   */
  @NonNull
  public final BookView bookView;

  /**
   * The subclass supplies the BookView it pulled from its mapped views, so the field is set before
   * any subclass code runs.
   */
  protected ListItemReadingNowBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BookView bookView) {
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

  /**
   * root may be null; attachToRoot decides whether the new view is added to it.
   */
  @NonNull
  public static ListItemReadingNowBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is therefore not
   * recommended for use. Use DataBindingUtil.inflate() instead.
   */
  @Deprecated
  @NonNull
  public static ListItemReadingNowBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemReadingNowBookBinding>inflateInternal(inflater, R.layout.list_item_reading_now_book, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment; the caller places the returned root itself.
   */
  @NonNull
  public static ListItemReadingNowBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is therefore not
   * recommended for use. Use DataBindingUtil.inflate() instead.
   */
  @Deprecated
  @NonNull
  public static ListItemReadingNowBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null root with attach false.
    return ViewDataBinding.<ListItemReadingNowBookBinding>inflateInternal(inflater, R.layout.list_item_reading_now_book, null, false, component);
  }

  /**
   * This wraps an already inflated view, using the default component.
   */
  @NonNull
  public static ListItemReadingNowBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is therefore not
   * recommended for use. Use DataBindingUtil.bind() instead.
   */
  @Deprecated
  @NonNull
  public static ListItemReadingNowBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind's result is cast, so the view must belong to this layout.
    return (ListItemReadingNowBookBinding)bind(component, view, R.layout.list_item_reading_now_book);
  }
}
