package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.bookInfo.common.BookRatingUI;
import com.garvedex.abook.presentation.main.R;

/**
 * Abstract binding for layout_book_rating with variables bookRatingLD and rateCount.
 */
public abstract class LayoutBookRatingBinding extends ViewDataBinding {
  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateCount;

  /**
   * Holds a plain BookRatingUI, not a LiveData, so nothing here is observed for changes.
   */
  @Bindable
  protected BookRatingUI mBookRatingLD;

  @Bindable
  protected Integer mRateCount;

  protected LayoutBookRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatingBar rbRating, TextView tvRate, TextView tvRateCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbRating = rbRating;
    this.tvRate = tvRate;
    this.tvRateCount = tvRateCount;
  }

  /**
   * Implementations must store the value in mBookRatingLD, because the getter reads only that
   * field.
   */
  public abstract void setBookRatingLD(@Nullable BookRatingUI bookRatingLD);

  @Nullable
  public BookRatingUI getBookRatingLD() {
    return mBookRatingLD;
  }

  /**
   * Implementations must store the value in mRateCount, because the getter reads only that field.
   */
  public abstract void setRateCount(@Nullable Integer rateCount);

  @Nullable
  public Integer getRateCount() {
    return mRateCount;
  }

  @NonNull
  public static LayoutBookRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBookRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBookRatingBinding>inflateInternal(inflater, R.layout.layout_book_rating, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBookRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBookRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root: the XML root's layout_ attributes give no layout params until the view is added
    // to a parent.
    return ViewDataBinding.<LayoutBookRatingBinding>inflateInternal(inflater, R.layout.layout_book_rating, null, false, component);
  }

  @NonNull
  public static LayoutBookRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBookRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from layout_book_rating.
    return (LayoutBookRatingBinding)bind(component, view, R.layout.layout_book_rating);
  }
}
