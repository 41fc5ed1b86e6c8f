/*
 * Binds the fragment_payment root. The constructor looks up the monthly and yearly pay buttons,
 * the ads button and the ad container by id once, and the screen reads them as fields. A
 * PaymentContract.ViewModel can be stored alongside it. No binding expression runs here:
 * setVariable accepts no id and executeBindings does nothing.
 */
package com.garvedex.abook.featurechallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_payment: the views its screen reads, looked up by id.
 */
public class FragmentPaymentBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnPayMonth;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnPayYear;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnAds;

  /**
   * Typed as FrameLayout, so the view with this id in the layout must be one, or the assignment in
   * the constructor throws ClassCastException.
   */
  @NonNull
  public final android.widget.FrameLayout relativeLayoutAdShowContainer;

  @Nullable
  protected com.garvedex.abook.featurechallenge.presentation.screens.payment.PaymentContract.ViewModel mViewModel;

  protected FragmentPaymentBinding(@NonNull View root) {
    super(null, root, 0);
    // Each field keeps what findViewById returns for its id at this moment; it is not looked up
    // again, so views the layout adds later are not seen.
    this.btnPayMonth = root.findViewById(com.garvedex.abook.featurechallenge.R.id.btnPayMonth);
    this.btnPayYear = root.findViewById(com.garvedex.abook.featurechallenge.R.id.btnPayYear);
    this.btnAds = root.findViewById(com.garvedex.abook.featurechallenge.R.id.btnAds);
    this.relativeLayoutAdShowContainer = root.findViewById(com.garvedex.abook.featurechallenge.R.id.relativeLayoutAdShowContainer);
  }

  public void setViewModel(@Nullable com.garvedex.abook.featurechallenge.presentation.screens.payment.PaymentContract.ViewModel viewModel) {
    // The view model is only kept for the screen to read back; no button or container is updated
    // from it.
    this.mViewModel = viewModel;
  }

  @Nullable
  public com.garvedex.abook.featurechallenge.presentation.screens.payment.PaymentContract.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached first, so the view lookups in the constructor search this root only;
    // attachToParent then adds it, which needs a non-null parent.
    View root = inflater.inflate(com.garvedex.abook.featurechallenge.R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View root) {
    return new FragmentPaymentBinding(root);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id is refused, so generic binding code can't set viewModel through this call.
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
