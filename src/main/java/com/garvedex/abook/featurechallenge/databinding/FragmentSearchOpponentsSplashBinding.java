/*
 * Wraps the root view of the search-opponents splash layout and holds the screen's view model.
 * Callers get an instance in one of two ways: from an inflate method, which inflates the layout
 * and passes the root to bind, or from bind on a view they already have. The view model is only
 * stored, because setVariable declines every id and executeBindings writes nothing to the views.
 */
package com.garvedex.abook.featurechallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_search_opponents_splash: the views its screen reads, looked up by id.
 */
public class FragmentSearchOpponentsSplashBinding extends ViewDataBinding {
  @Nullable
  protected com.garvedex.abook.featurechallenge.presentation.screens.search_opponents.SearchOpponentsContract.ViewModel mViewModel;

  protected FragmentSearchOpponentsSplashBinding(@NonNull View root) {
    // Declares zero observable fields for the base class to watch, so onFieldChange never has a
    // tracked field to report.
    super(null, root, 0);
  }

  public void setViewModel(@Nullable com.garvedex.abook.featurechallenge.presentation.screens.search_opponents.SearchOpponentsContract.ViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Nullable
  public com.garvedex.abook.featurechallenge.presentation.screens.search_opponents.SearchOpponentsContract.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchOpponentsSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchOpponentsSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only lends its layout params and the
    // attaching happens below. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(com.garvedex.abook.featurechallenge.R.layout.fragment_search_opponents_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchOpponentsSplashBinding bind(@NonNull View root) {
    return new FragmentSearchOpponentsSplashBinding(root);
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
