/*
 * Wraps the included profile header and stores the profile view model for it. It is built only by
 * bind on the root that the including layout inflated, and it looks up no child views. Setting the
 * view model changes nothing on screen here, because setVariable returns false for every id and
 * executeBindings is empty.
 */
package com.garvedex.abook.featurechallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/layout_profile_header, included in the challenge profile: its view model.
 */
public class LayoutProfileHeaderBinding extends ViewDataBinding {
  @Nullable
  protected com.garvedex.abook.featurechallenge.presentation.screens.profile.ProfileContract.ViewModel mViewModel;

  protected LayoutProfileHeaderBinding(@NonNull View root) {
    // With zero observable fields the base class watches nothing, which is why onFieldChange can
    // return false.
    super(null, root, 0);
  }

  public void setViewModel(@Nullable com.garvedex.abook.featurechallenge.presentation.screens.profile.ProfileContract.ViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Nullable
  public com.garvedex.abook.featurechallenge.presentation.screens.profile.ProfileContract.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutProfileHeaderBinding bind(@NonNull View root) {
    return new LayoutProfileHeaderBinding(root);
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
