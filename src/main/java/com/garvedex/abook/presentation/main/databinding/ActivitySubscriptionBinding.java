/*
 * Wraps an already inflated subscription screen. The constructor looks up seven views by id once
 * and keeps them in final fields, and the view model is a plain field behind a setter and getter.
 * There is no inflate method, so callers inflate the layout themselves and pass its root to bind.
 * Every ViewDataBinding hook here is empty or returns false, so setting the view model changes no
 * view.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_subscription: the views its screen reads, looked up by id, and its view model.
 */
public class ActivitySubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btBack;

  @NonNull
  public final android.widget.TextView toolbarTitle;

  @NonNull
  public final android.widget.TextView tvMainTitle;

  @NonNull
  public final android.widget.TextView tvSecondTitle;

  @NonNull
  public final com.google.android.material.button.MaterialButton btSubscribePerMonth;

  @NonNull
  public final com.google.android.material.button.MaterialButton btSubscribePerYear;

  /** The headset image, absent in some layout variants. */
  @Nullable
  public final android.widget.ImageView ivHeadset;

  @Nullable
  protected com.garvedex.abook.presentation.subscription.SubscriptionContract.ViewModel mViewModel;

  protected ActivitySubscriptionBinding(@NonNull View root) {
    // Passes no binding component and zero observed fields, which matches onFieldChange never
    // handling a change.
    super(null, root, 0);
    this.btBack = root.findViewById(com.garvedex.abook.presentation.main.R.id.btBack);
    this.toolbarTitle = root.findViewById(com.garvedex.abook.presentation.main.R.id.toolbarTitle);
    this.tvMainTitle = root.findViewById(com.garvedex.abook.presentation.main.R.id.tvMainTitle);
    this.tvSecondTitle = root.findViewById(com.garvedex.abook.presentation.main.R.id.tvSecondTitle);
    this.btSubscribePerMonth = root.findViewById(com.garvedex.abook.presentation.main.R.id.btSubscribePerMonth);
    this.btSubscribePerYear = root.findViewById(com.garvedex.abook.presentation.main.R.id.btSubscribePerYear);
    // findViewById returns null when the inflated layout has no ivHeadset view, so this field
    // needs a null check before use.
    this.ivHeadset = root.findViewById(com.garvedex.abook.presentation.main.R.id.ivHeadset);
  }

  public void setViewModel(@Nullable com.garvedex.abook.presentation.subscription.SubscriptionContract.ViewModel viewModel) {
    // Only stores the reference. No rebind is requested, and executeBindings would do nothing if
    // one were.
    this.mViewModel = viewModel;
  }

  @Nullable
  public com.garvedex.abook.presentation.subscription.SubscriptionContract.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View root) {
    return new ActivitySubscriptionBinding(root);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so setting BR.viewModel through setVariable has no effect; call
    // setViewModel directly.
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
