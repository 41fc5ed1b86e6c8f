/*
 * Declares the views and the bindable Genre of one genre statistic row, and leaves setStatistics
 * abstract. Callers use inflate or bind, and both go through the data-binding library with its
 * default component. The library returns the concrete binding class for
 * layout_profile_statistic_item, not this abstract type.
 */
package com.garvedex.abook.featurechallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garvedex.abook.domain.entity.Genre;
import com.garvedex.abook.featurechallenge.R;

/**
 * Binds one genre statistic of the challenge profile: the genre's name, its progress bar and the
 * chart label.
 */
public abstract class LayoutProfileStatisticItemBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbHorizontal;

  @NonNull
  public final TextView staticGenreChartText;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final ConstraintLayout viewContainer;

  /**
   * Read by getStatistics. Nothing in this class writes it, so it stays null until a subclass's
   * setStatistics sets it.
   */
  @Bindable
  protected Genre mStatistics;

  /**
   * Takes views that the caller has already found, so this class does no lookups of its own.
   */
  protected LayoutProfileStatisticItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar pbHorizontal, TextView staticGenreChartText,
      TextView tvGenre, ConstraintLayout viewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbHorizontal = pbHorizontal;
    this.staticGenreChartText = staticGenreChartText;
    this.tvGenre = tvGenre;
    this.viewContainer = viewContainer;
  }

  public abstract void setStatistics(@Nullable Genre statistics);

  @Nullable
  public Genre getStatistics() {
    return mStatistics;
  }

  @NonNull
  public static LayoutProfileStatisticItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutProfileStatisticItemBinding>inflateInternal(inflater, R.layout.layout_profile_statistic_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutProfileStatisticItemBinding bind(@NonNull View view) {
    // The cast relies on the view being the root of layout_profile_statistic_item, because the
    // library picks the binding class from the layout id it is given.
    return (LayoutProfileStatisticItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_profile_statistic_item);
  }
}
