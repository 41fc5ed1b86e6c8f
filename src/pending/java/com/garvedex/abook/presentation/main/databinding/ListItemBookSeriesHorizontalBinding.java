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

import com.garvedex.abook.domain.entity.errors.BookSeries;
import com.garvedex.abook.presentation.main.R;

/**
 * Binding for list_item_book_series_horizontal. It exposes the image, author and title views and
 * holds the series that the concrete subclass writes into them.
 */
public abstract class ListItemBookSeriesHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBookImage;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookTitle;

  @Bindable
  protected BookSeries mSeries;

  protected ListItemBookSeriesHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBookImage, TextView tvBookAuthor,
      TextView tvBookTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBookImage = ivBookImage;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookTitle = tvBookTitle;
  }

  /**
   * Null is accepted. The concrete subclass decides how views show a missing series.
   */
  public abstract void setSeries(@Nullable BookSeries series);

  @Nullable
  public BookSeries getSeries() {
    return mSeries;
  }

  @NonNull
  public static ListItemBookSeriesHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBookSeriesHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemBookSeriesHorizontalBinding>inflateInternal(inflater, R.layout.list_item_book_series_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemBookSeriesHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBookSeriesHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and its XML layout params are not resolved against
    // any parent.
    return ViewDataBinding.<ListItemBookSeriesHorizontalBinding>inflateInternal(inflater, R.layout.list_item_book_series_horizontal, null, false, component);
  }

  /**
   * The view must have been inflated from list_item_book_series_horizontal, or the cast fails.
   */
  public static ListItemBookSeriesHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBookSeriesHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemBookSeriesHorizontalBinding)bind(component, view, R.layout.list_item_book_series_horizontal);
  }
}
