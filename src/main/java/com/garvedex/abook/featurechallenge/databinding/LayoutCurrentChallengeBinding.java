/*
 * Wraps the included current-challenge layout and keeps a CurrentChallengeHandler for it. An
 * instance comes only from bind on the already inflated root. The handler is only stored and
 * returned, since setVariable declines every id and no bindings run.
 */
package com.garvedex.abook.featurechallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/layout_current_challenge, included in the challenge history and profile screens: its root and the handler it shows.
 */
public class LayoutCurrentChallengeBinding extends ViewDataBinding {
  /**
   * Stays null until setHandler is called; the getter returns whatever value was stored last.
   */
  @Nullable
  protected com.garvedex.abook.featurechallenge.presentation.common.CurrentChallengeHandler mHandler;

  protected LayoutCurrentChallengeBinding(@NonNull View root) {
    super(null, root, 0);
  }

  public void setHandler(@Nullable com.garvedex.abook.featurechallenge.presentation.common.CurrentChallengeHandler handler) {
    this.mHandler = handler;
  }

  @Nullable
  public com.garvedex.abook.featurechallenge.presentation.common.CurrentChallengeHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static LayoutCurrentChallengeBinding bind(@NonNull View root) {
    return new LayoutCurrentChallengeBinding(root);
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
    // Always returns false, since this binding keeps no pending state to flush.
    return false;
  }
}
