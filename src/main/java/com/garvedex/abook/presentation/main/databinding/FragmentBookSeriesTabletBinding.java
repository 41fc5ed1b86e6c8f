/*
 * Declares the view fields and the bindable view model for the fragment_book_series_tablet layout,
 * and the static entry points that build a binding for it. It has fourteen views, the phone
 * layout's six plus guidelines, toolbar views and a detail frame. The inflate and bind overloads
 * that take no component pass DataBindingUtil's default component to the overloads that take one.
 * Those call inflateInternal, or cast the binding found for an existing view. A subclass fills the
 * view fields through the constructor and implements setViewModel.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvedex.abook.presentation.book_series.BookSeriesContract;
import com.garvedex.abook.presentation.main.R;

public abstract class FragmentBookSeriesTabletBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final Guideline guiCenter;

  @NonNull
  public final Guideline guiCenter2;

  @NonNull
  public final AppCompatImageView imvBack;

  @NonNull
  public final AppCompatImageView imvSearch;

  @NonNull
  public final AppCompatImageView ivNotFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvBookSeries;

  @NonNull
  public final FrameLayout seriesDetail;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final AppCompatTextView tvSelectedSeriesTitle;

  /**
   * Read by getViewModel and written by the subclass's setViewModel; it stays null until a model
   * is set.
   */
  @Bindable
  protected BookSeriesContract.ViewModel mViewModel;

  protected FragmentBookSeriesTabletBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyView, Guideline guiCenter, Guideline guiCenter2,
      AppCompatImageView imvBack, AppCompatImageView imvSearch, AppCompatImageView ivNotFound,
      ProgressBar progressBar, RecyclerView rvBookSeries, FrameLayout seriesDetail,
      SwipeRefreshLayout swipeRefresh, ConstraintLayout toolbar, AppCompatTextView toolbarTitle,
      TextView tvMessage, AppCompatTextView tvSelectedSeriesTitle) {
    // _localFieldCount goes straight to ViewDataBinding. The fourteen views are stored as given,
    // in this parameter order, which the subclass must match when casting its slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.guiCenter = guiCenter;
    this.guiCenter2 = guiCenter2;
    this.imvBack = imvBack;
    this.imvSearch = imvSearch;
    this.ivNotFound = ivNotFound;
    this.progressBar = progressBar;
    this.rvBookSeries = rvBookSeries;
    this.seriesDetail = seriesDetail;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvMessage = tvMessage;
    this.tvSelectedSeriesTitle = tvSelectedSeriesTitle;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable BookSeriesContract.ViewModel viewModel);

  @Nullable
  public BookSeriesContract.ViewModel getViewModel() {
    // Returns whatever setViewModel last stored, including null.
    return mViewModel;
  }

  @NonNull
  public static FragmentBookSeriesTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookSeriesTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root gives layout parameters, and the new view is added to it only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentBookSeriesTabletBinding>inflateInternal(inflater, R.layout.fragment_book_series_tablet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookSeriesTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookSeriesTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is inflated detached, without parent layout parameters.
    return ViewDataBinding.<FragmentBookSeriesTabletBinding>inflateInternal(inflater, R.layout.fragment_book_series_tablet, null, false, component);
  }

  public static FragmentBookSeriesTabletBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookSeriesTabletBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding produced for this view is of this type.
    return (FragmentBookSeriesTabletBinding)bind(component, view, R.layout.fragment_book_series_tablet);
  }
}
