/*
 * Holds the inflated fragment_opponent_report root and an optional
 * OpponentReportContract.ViewModel; the screen makes it with inflate or bind and reads root from
 * it. No view is looked up by id and no binding expression runs: setVariable accepts no id,
 * executeBindings does nothing and nothing is ever pending.
 */
package com.garvedex.abook.featurechallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_opponent_report: the views its screen reads, looked up by id.
 */
public class FragmentOpponentReportBinding extends ViewDataBinding {
  @Nullable
  protected com.garvedex.abook.featurechallenge.presentation.screens.reports.opponent_report.OpponentReportContract.ViewModel mViewModel;

  protected FragmentOpponentReportBinding(@NonNull View root) {
    // The null component and zero observed fields mean ViewDataBinding tracks no observables for
    // this layout.
    super(null, root, 0);
  }

  public void setViewModel(@Nullable com.garvedex.abook.featurechallenge.presentation.screens.reports.opponent_report.OpponentReportContract.ViewModel viewModel) {
    // Only stores the view model; no view is refreshed from it.
    this.mViewModel = viewModel;
  }

  @Nullable
  public com.garvedex.abook.featurechallenge.presentation.screens.reports.opponent_report.OpponentReportContract.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOpponentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpponentReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; when attachToParent is true, the root is added to
    // parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(com.garvedex.abook.featurechallenge.R.layout.fragment_opponent_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpponentReportBinding bind(@NonNull View root) {
    return new FragmentOpponentReportBinding(root);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // False tells the caller the id was not taken, viewModel included; setViewModel is the way to
    // store it.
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
