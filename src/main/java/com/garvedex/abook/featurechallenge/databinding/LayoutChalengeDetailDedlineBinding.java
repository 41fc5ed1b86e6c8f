/*
 * Wraps the included end-date layout and keeps the date as a String in mData. Instances come only
 * from bind on the included root. No child views are looked up, and setting the date changes no
 * view because executeBindings is empty.
 */
package com.garvedex.abook.featurechallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/layout_chalenge_detail_dedline, included in the challenge detail screen and search dialog: the end date it shows.
 */
public class LayoutChalengeDetailDedlineBinding extends ViewDataBinding {
  /**
   * Stored exactly as given; null is allowed, and nothing here parses or formats the value.
   */
  @Nullable
  protected String mData;

  protected LayoutChalengeDetailDedlineBinding(@NonNull View root) {
    super(null, root, 0);
  }

  public void setData(@Nullable String data) {
    this.mData = data;
  }

  @Nullable
  public String getData() {
    return mData;
  }

  @NonNull
  public static LayoutChalengeDetailDedlineBinding bind(@NonNull View root) {
    return new LayoutChalengeDetailDedlineBinding(root);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so the date can only be set through setData.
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
