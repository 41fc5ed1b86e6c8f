/*
 * Wraps the included empty-state layout of the history screen and holds the history view model. It
 * is obtained through bind on the root that the including layout has already inflated, and no
 * child views are looked up. Storing the view model does not touch any view, because
 * executeBindings and invalidateAll are both empty.
 */
package com.garvedex.abook.featurechallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/layout_empty_challenge, included in the challenge history screen: its root and its view model.
 */
public class LayoutEmptyChallengeBinding extends ViewDataBinding {
  @Nullable
  protected com.garvedex.abook.featurechallenge.presentation.screens.history.HistoryContract.ViewModel mViewModel;

  protected LayoutEmptyChallengeBinding(@NonNull View root) {
    super(null, root, 0);
  }

  public void setViewModel(@Nullable com.garvedex.abook.featurechallenge.presentation.screens.history.HistoryContract.ViewModel viewModel) {
    // Overwrites the earlier view model, and null is accepted.
    this.mViewModel = viewModel;
  }

  @Nullable
  public com.garvedex.abook.featurechallenge.presentation.screens.history.HistoryContract.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutEmptyChallengeBinding bind(@NonNull View root) {
    return new LayoutEmptyChallengeBinding(root);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so setting a variable by id has no effect here.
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
