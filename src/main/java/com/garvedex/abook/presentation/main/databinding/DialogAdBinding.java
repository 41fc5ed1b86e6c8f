/*
 * Inflates or wraps the ad dialog and exposes its close control and two subscription buttons as
 * final fields, found once by id. Both inflate overloads end in bind, which runs the constructor's
 * lookups. The binding hooks do nothing, so no listener is set here.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/dialog_ad: the views its screen reads, looked up by id.
 */
public class DialogAdBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView close;

  @NonNull
  public final com.google.android.material.button.MaterialButton subscribePerMonth;

  @NonNull
  public final com.google.android.material.button.MaterialButton subscribePerYear;

  protected DialogAdBinding(@NonNull View root) {
    super(null, root, 0);
    this.close = root.findViewById(com.garvedex.abook.presentation.main.R.id.close);
    this.subscribePerMonth = root.findViewById(com.garvedex.abook.presentation.main.R.id.subscribePerMonth);
    this.subscribePerYear = root.findViewById(com.garvedex.abook.presentation.main.R.id.subscribePerYear);
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; passing parent still lets the root's layout_ attributes become
    // LayoutParams of the parent's type.
    View root = inflater.inflate(com.garvedex.abook.presentation.main.R.layout.dialog_ad, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdBinding bind(@NonNull View root) {
    return new DialogAdBinding(root);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
