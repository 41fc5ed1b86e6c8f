/*
 * Wraps one included copy of the waiting-for-report layout and stores the ReportInfo it shows.
 * Each included copy needs its own instance from bind on its own root, and each instance keeps a
 * separate mReportInfo. No child views are looked up, and setting the info updates no view.
 */
package com.garvedex.abook.featurechallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/layout_chalenge_detail_whait_for_report, included twice in the challenge detail screen: the report it shows.
 */
public class LayoutChalengeDetailWhaitForReportBinding extends ViewDataBinding {
  @Nullable
  protected com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.state.report_info.ReportInfo mReportInfo;

  protected LayoutChalengeDetailWhaitForReportBinding(@NonNull View root) {
    super(null, root, 0);
  }

  /**
   * Replaces any earlier value, and passing null clears it. No view is refreshed in either case.
   */
  public void setReportInfo(@Nullable com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.state.report_info.ReportInfo reportInfo) {
    this.mReportInfo = reportInfo;
  }

  @Nullable
  public com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.state.report_info.ReportInfo getReportInfo() {
    return mReportInfo;
  }

  @NonNull
  public static LayoutChalengeDetailWhaitForReportBinding bind(@NonNull View root) {
    return new LayoutChalengeDetailWhaitForReportBinding(root);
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
