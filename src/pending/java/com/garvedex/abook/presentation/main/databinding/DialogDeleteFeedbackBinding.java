package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.main.R;

/**
 * This abstract class holds five required views of dialog_delete_feedback. Concrete instances are
 * created through ViewDataBinding.
 */
public abstract class DialogDeleteFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * The order is close, image, ok, subtitle, title. A subclass must supply the views in exactly
   * that order.
   */
  protected DialogDeleteFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ImageView image, TextView ok, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.image = image;
    this.ok = ok;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static DialogDeleteFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogDeleteFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id given here tells the binding machinery which class to build. The result is
    // cast to this type.
    return ViewDataBinding.<DialogDeleteFeedbackBinding>inflateInternal(inflater, R.layout.dialog_delete_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogDeleteFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteFeedbackBinding>inflateInternal(inflater, R.layout.dialog_delete_feedback, null, false, component);
  }

  public static DialogDeleteFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogDeleteFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from dialog_delete_feedback, or this cast throws
    // ClassCastException.
    return (DialogDeleteFeedbackBinding)bind(component, view, R.layout.dialog_delete_feedback);
  }
}
