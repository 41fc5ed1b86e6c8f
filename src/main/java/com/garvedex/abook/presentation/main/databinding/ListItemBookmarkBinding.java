/*
 * Holds typed references to the views of the list_item_bookmark layout plus the three values bound
 * into them: a Bookmark, a selection-mode flag and a click listener. Callers obtain an instance
 * through inflate or bind, then set those values through the abstract setters, which a subclass
 * implements; the getters only read back the protected fields. Every overload that omits a
 * component passes DataBindingUtil's default component to the overload that takes one, so each
 * path reaches the same layout resource.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.domain.entity.Bookmark;
import com.garvedex.abook.presentation.bookmarks.common.BookmarkClickListener;
import com.garvedex.abook.presentation.main.R;

public abstract class ListItemBookmarkBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBookImage;

  @NonNull
  public final AppCompatImageView ivCheckedIcon;

  @NonNull
  public final AppCompatImageView ivSelectedBackground;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserComment;

  /**
   * Bookmark last handed to setItem; null until then, and getItem returns it without change.
   */
  @Bindable
  protected Bookmark mItem;

  /**
   * Boxed Boolean, so it can hold null as well as true or false.
   */
  @Bindable
  protected Boolean mSelectionMode;

  @Bindable
  protected BookmarkClickListener mClickListener;

  /**
   * Stores each view as passed; the component, root and local field count go straight to
   * ViewDataBinding.
   */
  protected ListItemBookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBookImage, AppCompatImageView ivCheckedIcon,
      AppCompatImageView ivSelectedBackground, TextView tvBookName, TextView tvTime,
      TextView tvUserComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBookImage = ivBookImage;
    this.ivCheckedIcon = ivCheckedIcon;
    this.ivSelectedBackground = ivSelectedBackground;
    this.tvBookName = tvBookName;
    this.tvTime = tvTime;
    this.tvUserComment = tvUserComment;
  }

  public abstract void setItem(@Nullable Bookmark item);

  @Nullable
  public Bookmark getItem() {
    return mItem;
  }

  public abstract void setSelectionMode(@Nullable Boolean selectionMode);

  @Nullable
  public Boolean getSelectionMode() {
    return mSelectionMode;
  }

  public abstract void setClickListener(@Nullable BookmarkClickListener clickListener);

  @Nullable
  public BookmarkClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ListItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_item_bookmark under root and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<ListItemBookmarkBinding>inflateInternal(inflater, R.layout.list_item_bookmark, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is returned detached.
    return ViewDataBinding.<ListItemBookmarkBinding>inflateInternal(inflater, R.layout.list_item_bookmark, null, false, component);
  }

  public static ListItemBookmarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBookmarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind being given the list_item_bookmark layout id for this view.
    return (ListItemBookmarkBinding)bind(component, view, R.layout.list_item_bookmark);
  }
}
