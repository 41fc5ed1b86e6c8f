/*
 * Declares the binding for the fragment_books_list layout: public fields for its five views,
 * bindable fields for the view model, list adapter and upload listener, and static factories that
 * inflate the layout or bind an existing view. Setters are abstract and left to a concrete
 * binding, while the getters return the stored fields.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvedex.abook.presentation.RotatableImageView;
import com.garvedex.abook.presentation.books.common.UploadDataListener;
import com.garvedex.abook.presentation.booksList.BooksListContract;
import com.garvedex.abook.presentation.booksList.common.BooksListAdapter;
import com.garvedex.abook.presentation.main.R;

public abstract class FragmentBooksListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivNotFound;

  @NonNull
  public final RotatableImageView progress;

  @NonNull
  public final RecyclerView rvBooks;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvMessage;

  @Bindable
  protected BooksListContract.ViewModel mViewModel;

  @Bindable
  protected BooksListAdapter mAdapter;

  @Bindable
  protected UploadDataListener mUploadDataListener;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks; the view
   * arguments are stored as given.
   */
  protected FragmentBooksListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivNotFound, RotatableImageView progress, RecyclerView rvBooks,
      SwipeRefreshLayout swipeRefresh, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNotFound = ivNotFound;
    this.progress = progress;
    this.rvBooks = rvBooks;
    this.swipeRefresh = swipeRefresh;
    this.tvMessage = tvMessage;
  }

  public abstract void setViewModel(@Nullable BooksListContract.ViewModel viewModel);

  /**
   * Returns whatever a concrete setter last stored in mViewModel, or null if nothing was assigned.
   */
  @Nullable
  public BooksListContract.ViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAdapter(@Nullable BooksListAdapter adapter);

  @Nullable
  public BooksListAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setUploadDataListener(@Nullable UploadDataListener uploadDataListener);

  @Nullable
  public UploadDataListener getUploadDataListener() {
    return mUploadDataListener;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil; with attachToRoot true the
   * inflated view is added to root.
   */
  @NonNull
  public static FragmentBooksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBooksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBooksListBinding>inflateInternal(inflater, R.layout.fragment_books_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so layout params from a container are not
   * applied to the root view.
   */
  @NonNull
  public static FragmentBooksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBooksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBooksListBinding>inflateInternal(inflater, R.layout.fragment_books_list, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_books_list, using the default component.
   */
  public static FragmentBooksListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBooksListBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout id so the base class can pick the matching binding class; the cast
    // assumes that class is a FragmentBooksListBinding.
    return (FragmentBooksListBinding)bind(component, view, R.layout.fragment_books_list);
  }
}
