/*
 * Wraps the included genres section of the challenge profile. The constructor finds the genre
 * RecyclerView by id once, and the profile view model is kept in mViewModel. Instances come only
 * from bind on an already inflated root. The view model is stored without feeding any view, since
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
 * Binding of layout/layout_profile_genres, included in the challenge profile: the genre list its screen reads, looked up by id.
 */
public class LayoutProfileGenresBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView genresRecycler;

  @Nullable
  protected com.garvedex.abook.featurechallenge.presentation.screens.profile.ProfileContract.ViewModel mViewModel;

  protected LayoutProfileGenresBinding(@NonNull View root) {
    super(null, root, 0);
    // Root must contain a view with the id genresRecycler. Otherwise findViewById returns null,
    // and this @NonNull field holds null.
    this.genresRecycler = root.findViewById(com.garvedex.abook.featurechallenge.R.id.genresRecycler);
  }

  public void setViewModel(@Nullable com.garvedex.abook.featurechallenge.presentation.screens.profile.ProfileContract.ViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Nullable
  public com.garvedex.abook.featurechallenge.presentation.screens.profile.ProfileContract.ViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static LayoutProfileGenresBinding bind(@NonNull View root) {
    return new LayoutProfileGenresBinding(root);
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
