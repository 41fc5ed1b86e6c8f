/*
 * Wraps one rating-table row. It finds the position text once by id and keeps two variables: the
 * row's ProfileStatisticsEntity and whether the row is the viewer's own. An instance can only be
 * made by bind on a row view that is already inflated, since this class offers no inflate method.
 * Both variables are just stored and read back, and no view changes when they are set.
 */
package com.garvedex.abook.featurechallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a rating-table row (the older version's; the row layout is the one its holder inflates): the position text its holder reads, looked up by id, and its variables.
 */
public class ItemChallengeStatisticBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textViewPosition;

  @Nullable
  protected com.garvedex.abook.domain.entity.ProfileStatisticsEntity mData;

  /**
   * Stays false until setIsMyView is called, as that is the default of a Java boolean field.
   */
  protected boolean mIsMyView;

  protected ItemChallengeStatisticBinding(@NonNull View root) {
    super(null, root, 0);
    // Holds null if the row has no view with the id textViewPosition.
    this.textViewPosition = root.findViewById(com.garvedex.abook.featurechallenge.R.id.textViewPosition);
  }

  public void setData(@Nullable com.garvedex.abook.domain.entity.ProfileStatisticsEntity data) {
    this.mData = data;
  }

  @Nullable
  public com.garvedex.abook.domain.entity.ProfileStatisticsEntity getData() {
    return mData;
  }

  public void setIsMyView(boolean isMyView) {
    this.mIsMyView = isMyView;
  }

  public boolean getIsMyView() {
    return mIsMyView;
  }

  @NonNull
  public static ItemChallengeStatisticBinding bind(@NonNull View root) {
    return new ItemChallengeStatisticBinding(root);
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
