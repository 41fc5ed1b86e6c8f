/*
 * Declares the view references and the single bindable view model for the book info layout. The
 * views are a centre guideline, a scrollable description and six text views. A subclass implements
 * setViewModel and the binding of these views. Callers get an instance through the static inflate
 * or bind methods, which resolve layout_book_info through ViewDataBinding.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract;
import com.garvedex.abook.presentation.main.R;

public abstract class LayoutBookInfoBinding extends ViewDataBinding {
  /**
   * The guideline and the scroll view are held here, but only the text views receive values or
   * listeners from the subclass.
   */
  @NonNull
  public final Guideline guiCenter;

  @NonNull
  public final NestedScrollView svBookDescription;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookDescription;

  @NonNull
  public final TextView tvBookDuration;

  @NonNull
  public final TextView tvBookGenre;

  @NonNull
  public final TextView tvBookSeries;

  @NonNull
  public final TextView tvReader;

  /**
   * Source of the book data and the click handlers; it is null until setViewModel runs, and
   * getViewModel simply returns it.
   */
  @Bindable
  protected BookPlayerContract.ViewModel mViewModel;

  /**
   * Parameter order matters: the subclass passes views taken from fixed positions in its mapped
   * array, so reordering the parameters would assign the wrong views.
   */
  protected LayoutBookInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guiCenter, NestedScrollView svBookDescription, TextView tvAuthor,
      TextView tvBookDescription, TextView tvBookDuration, TextView tvBookGenre,
      TextView tvBookSeries, TextView tvReader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guiCenter = guiCenter;
    this.svBookDescription = svBookDescription;
    this.tvAuthor = tvAuthor;
    this.tvBookDescription = tvBookDescription;
    this.tvBookDuration = tvBookDuration;
    this.tvBookGenre = tvBookGenre;
    this.tvBookSeries = tvBookSeries;
    this.tvReader = tvReader;
  }

  public abstract void setViewModel(@Nullable BookPlayerContract.ViewModel viewModel);

  @Nullable
  public BookPlayerContract.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument overload; both pass layout_book_info, so
    // the returned object is the implementation for that layout.
    return ViewDataBinding.<LayoutBookInfoBinding>inflateInternal(inflater, R.layout.layout_book_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBookInfoBinding>inflateInternal(inflater, R.layout.layout_book_info, null, false, component);
  }

  @NonNull
  public static LayoutBookInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBookInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBookInfoBinding)bind(component, view, R.layout.layout_book_info);
  }
}
