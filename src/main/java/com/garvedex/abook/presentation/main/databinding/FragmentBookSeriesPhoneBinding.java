/*
 * Declares the view fields and the bindable view model for the fragment_book_series_phone layout,
 * and the static entry points that build a binding for it. The inflate and bind overloads that
 * take no component pass DataBindingUtil's default component to the overloads that take one. Those
 * call inflateInternal, or cast the binding found for an existing view. A subclass fills the final
 * view fields through the constructor and implements setViewModel.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvedex.abook.presentation.book_series.BookSeriesContract;
import com.garvedex.abook.presentation.main.R;

public abstract class FragmentBookSeriesPhoneBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final AppCompatImageView ivNotFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvBookSeries;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvMessage;

  /**
   * Read by getViewModel and written by the subclass's setViewModel; it stays null until a model
   * is set.
   */
  @Bindable
  protected BookSeriesContract.ViewModel mViewModel;

  protected FragmentBookSeriesPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyView, AppCompatImageView ivNotFound, ProgressBar progressBar,
      RecyclerView rvBookSeries, SwipeRefreshLayout swipeRefresh, TextView tvMessage) {
    // _localFieldCount goes straight to ViewDataBinding. The six views are stored as given, so
    // callers must pass them already cast to these types and in this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.ivNotFound = ivNotFound;
    this.progressBar = progressBar;
    this.rvBookSeries = rvBookSeries;
    this.swipeRefresh = swipeRefresh;
    this.tvMessage = tvMessage;
  }

  public abstract void setViewModel(@Nullable BookSeriesContract.ViewModel viewModel);

  @Nullable
  public BookSeriesContract.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBookSeriesPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookSeriesPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root gives layout parameters, and the new view is added to it only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentBookSeriesPhoneBinding>inflateInternal(inflater, R.layout.fragment_book_series_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookSeriesPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookSeriesPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is inflated detached, without parent layout parameters.
    return ViewDataBinding.<FragmentBookSeriesPhoneBinding>inflateInternal(inflater, R.layout.fragment_book_series_phone, null, false, component);
  }

  public static FragmentBookSeriesPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookSeriesPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding produced for this view is of this type.
    return (FragmentBookSeriesPhoneBinding)bind(component, view, R.layout.fragment_book_series_phone);
  }
}
