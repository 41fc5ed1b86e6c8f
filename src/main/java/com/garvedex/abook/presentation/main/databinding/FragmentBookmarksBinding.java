/*
 * Declares the view fields for the fragment_bookmarks layout and two bindable variables, a
 * BookmarksContract.ViewModel and a BookmarkAdapter, with static entry points that build a binding
 * for it. The inflate and bind overloads that take no component pass DataBindingUtil's default
 * component to the overloads that take one. Those call inflateInternal, or cast the binding found
 * for an existing view. A subclass fills the three views and implements both setters.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garvedex.abook.presentation.bookmarks.BookmarksContract;
import com.garvedex.abook.presentation.bookmarks.common.BookmarkAdapter;
import com.garvedex.abook.presentation.main.R;

public abstract class FragmentBookmarksBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivNotFound;

  @NonNull
  public final RecyclerView rvBookmarks;

  @NonNull
  public final TextView tvMessage;

  /**
   * Both variables are read back by their getters and written only through the subclass's setters;
   * each stays null until set.
   */
  @Bindable
  protected BookmarksContract.ViewModel mViewModel;

  @Bindable
  protected BookmarkAdapter mAdapter;

  protected FragmentBookmarksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivNotFound, RecyclerView rvBookmarks, TextView tvMessage) {
    // _localFieldCount goes straight to ViewDataBinding. The three views are stored as given, in
    // this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNotFound = ivNotFound;
    this.rvBookmarks = rvBookmarks;
    this.tvMessage = tvMessage;
  }

  public abstract void setViewModel(@Nullable BookmarksContract.ViewModel viewModel);

  @Nullable
  public BookmarksContract.ViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Set separately from the view model, so either may be null while the other is set.
   */
  public abstract void setAdapter(@Nullable BookmarkAdapter adapter);

  @Nullable
  public BookmarkAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root gives layout parameters, and the new view is added to it only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentBookmarksBinding>inflateInternal(inflater, R.layout.fragment_bookmarks, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is inflated detached, without parent layout parameters.
    return ViewDataBinding.<FragmentBookmarksBinding>inflateInternal(inflater, R.layout.fragment_bookmarks, null, false, component);
  }

  public static FragmentBookmarksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookmarksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding produced for this view is of this type.
    return (FragmentBookmarksBinding)bind(component, view, R.layout.fragment_bookmarks);
  }
}
