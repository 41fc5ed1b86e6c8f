package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.main.R;

/**
 * The class is abstract. The inflate and bind helpers go through ViewDataBinding, which builds a
 * concrete subclass for dialog_books_in_order, such as DialogBooksInOrderBindingImpl.
 */
public abstract class DialogBooksInOrderBinding extends ViewDataBinding {
  @NonNull
  public final EditText bookInOrderEdit;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonSend;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observed fields. DialogBooksInOrderBindingImpl passes 0, so
   * nothing is observed.
   */
  protected DialogBooksInOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText bookInOrderEdit, TextView buttonCancel, TextView buttonSend, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookInOrderEdit = bookInOrderEdit;
    this.buttonCancel = buttonCancel;
    this.buttonSend = buttonSend;
    this.title = title;
  }

  @NonNull
  public static DialogBooksInOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fall back to DataBindingUtil's process-wide default
    // component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogBooksInOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which binding class gets created. The result is cast to
    // this type.
    return ViewDataBinding.<DialogBooksInOrderBinding>inflateInternal(inflater, R.layout.dialog_books_in_order, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBooksInOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogBooksInOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBooksInOrderBinding>inflateInternal(inflater, R.layout.dialog_books_in_order, null, false, component);
  }

  public static DialogBooksInOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogBooksInOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from dialog_books_in_order, or the cast to this type fails.
    return (DialogBooksInOrderBinding)bind(component, view, R.layout.dialog_books_in_order);
  }
}
