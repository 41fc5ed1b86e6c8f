/*
 * Declares the binding for R.layout.list_item_reader. It holds a Reader and a ReaderClickListener
 * as bindable fields and leaves their setters to a subclass. Its static entry points create or
 * find the binding. The overloads without a component fetch DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated overloads, which pass that layout to ViewDataBinding's
 * inflateInternal or bind.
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

import com.garvedex.abook.domain.entity.Reader;
import com.garvedex.abook.presentation.main.R;
import com.garvedex.abook.presentation.readers.common.ReaderClickListener;

public abstract class ListItemReaderBinding extends ViewDataBinding {
  @Bindable
  protected Reader mItem;

  @Bindable
  protected ReaderClickListener mClickListener;

  /**
   * The local field count is forwarded to ViewDataBinding unchanged.
   */
  protected ListItemReaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation is expected to store the value and schedule a rebind, not write views
   * directly.
   */
  public abstract void setItem(@Nullable Reader item);

  @Nullable
  public Reader getItem() {
    return mItem;
  }

  public abstract void setClickListener(@Nullable ReaderClickListener clickListener);

  @Nullable
  public ReaderClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * root may be null; attachToRoot decides whether the inflated view is added to root.
   */
  @NonNull
  public static ListItemReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is therefore not
   * recommended for use. Use DataBindingUtil.inflate() instead.
   */
  @Deprecated
  @NonNull
  public static ListItemReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemReaderBinding>inflateInternal(inflater, R.layout.list_item_reader, root, attachToRoot, component);
  }

  /**
   * This inflates without a parent and without attaching, through the two-argument overload below.
   */
  @NonNull
  public static ListItemReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is therefore not
   * recommended for use. Use DataBindingUtil.inflate() instead.
   */
  @Deprecated
  @NonNull
  public static ListItemReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attach is false, so the caller must add the returned root view itself.
    return ViewDataBinding.<ListItemReaderBinding>inflateInternal(inflater, R.layout.list_item_reader, null, false, component);
  }

  /**
   * This wraps an existing view instead of inflating a new one, using the default component.
   */
  @NonNull
  public static ListItemReaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is therefore not
   * recommended for use. Use DataBindingUtil.bind() instead.
   */
  @Deprecated
  @NonNull
  public static ListItemReaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type, so the view must belong to this layout.
    return (ListItemReaderBinding)bind(component, view, R.layout.list_item_reader);
  }
}
