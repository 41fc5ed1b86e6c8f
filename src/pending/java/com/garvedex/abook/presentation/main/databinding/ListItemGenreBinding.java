package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.domain.entity.Genre;
import com.garvedex.abook.presentation.main.R;

/**
 * Base type for the genre row: a card container holding an image and a title.
 */
public abstract class ListItemGenreBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvGenreContainer;

  @NonNull
  public final AppCompatImageView ivGenreImage;

  @NonNull
  public final TextView tvGenreTitle;

  /**
   * The Genre last passed to setItem, or null until one has been set.
   */
  @Bindable
  protected Genre mItem;

  /**
   * The view references arrive here so the public fields stay final. _localFieldCount is forwarded
   * unchanged.
   */
  protected ListItemGenreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvGenreContainer, AppCompatImageView ivGenreImage, TextView tvGenreTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvGenreContainer = cvGenreContainer;
    this.ivGenreImage = ivGenreImage;
    this.tvGenreTitle = tvGenreTitle;
  }

  public abstract void setItem(@Nullable Genre item);

  @Nullable
  public Genre getItem() {
    return mItem;
  }

  /**
   * The overloads without a component use the default binding component. Those taking a component
   * directly are deprecated.
   */
  @NonNull
  public static ListItemGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemGenreBinding>inflateInternal(inflater, R.layout.list_item_genre, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemGenreBinding>inflateInternal(inflater, R.layout.list_item_genre, null, false, component);
  }

  /**
   * The view must be the root of an inflated list_item_genre.
   */
  public static ListItemGenreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemGenreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemGenreBinding)bind(component, view, R.layout.list_item_genre);
  }
}
