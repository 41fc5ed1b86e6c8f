/*
 * Wraps the included statistics section of the challenge profile. The constructor finds four views
 * by id once: the statistics list, the empty-state title and subtitle, and the button that starts
 * a new challenge. The profile view model is stored beside them. An instance is made only by bind
 * on an already inflated root. No view state is set here, since executeBindings does nothing, so
 * this class does not decide whether the list or the empty state is visible.
 */
package com.garvedex.abook.featurechallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/layout_profile_statistic, included in the challenge profile: the views its screen reads, looked up by id.
 */
public class LayoutProfileStatisticBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView stRecycler;

  @NonNull
  public final android.widget.TextView emptyChallengeTitle;

  @NonNull
  public final android.widget.TextView emptyChallengeSubtitle;

  @NonNull
  public final com.google.android.material.button.MaterialButton startNewChallenge;

  @Nullable
  protected com.garvedex.abook.featurechallenge.presentation.screens.profile.ProfileContract.ViewModel mViewModel;

  protected LayoutProfileStatisticBinding(@NonNull View root) {
    super(null, root, 0);
    // Each lookup returns null if its id is missing under root. All four ids must therefore be in
    // layout_profile_statistic for these @NonNull fields to hold.
    this.stRecycler = root.findViewById(com.garvedex.abook.featurechallenge.R.id.stRecycler);
    this.emptyChallengeTitle = root.findViewById(com.garvedex.abook.featurechallenge.R.id.emptyChallengeTitle);
    this.emptyChallengeSubtitle = root.findViewById(com.garvedex.abook.featurechallenge.R.id.emptyChallengeSubtitle);
    this.startNewChallenge = root.findViewById(com.garvedex.abook.featurechallenge.R.id.startNewChallenge);
  }

  public void setViewModel(@Nullable com.garvedex.abook.featurechallenge.presentation.screens.profile.ProfileContract.ViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Nullable
  public com.garvedex.abook.featurechallenge.presentation.screens.profile.ProfileContract.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutProfileStatisticBinding bind(@NonNull View root) {
    // Each call builds a new binding and repeats all four lookups.
    return new LayoutProfileStatisticBinding(root);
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
