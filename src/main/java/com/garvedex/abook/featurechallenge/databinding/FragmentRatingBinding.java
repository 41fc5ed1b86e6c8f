/*
 * Binds the fragment_rating root. The constructor finds the list, two position containers with
 * their texts, and the winner's name and rate texts by id once, and the screen reads them as
 * fields. It also stores a RatingContract.ViewModel and a ProfileStatisticsEntity without showing
 * either, because setVariable accepts no id and executeBindings does nothing.
 */
package com.garvedex.abook.featurechallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_rating: the views its screen reads, looked up by id.
 */
public class FragmentRatingBinding extends ViewDataBinding {
  /**
   * Each view field is cast to its declared type on lookup, so the layout's view with that id must
   * match it, or the constructor throws ClassCastException.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @NonNull
  public final android.widget.FrameLayout myPositionContainer;

  @NonNull
  public final android.widget.TextView textViewMyPosition;

  @NonNull
  public final android.widget.FrameLayout myPositionContainerTop;

  @NonNull
  public final android.widget.TextView textViewMyPositionTop;

  @NonNull
  public final android.widget.TextView textViewWinnerName;

  @NonNull
  public final android.widget.TextView textViewWinnerRate;

  @Nullable
  protected com.garvedex.abook.featurechallenge.presentation.screens.rating.RatingContract.ViewModel mViewModel;

  /**
   * Only setData writes this field; no view is filled from it.
   */
  @Nullable
  protected com.garvedex.abook.domain.entity.ProfileStatisticsEntity mData;

  protected FragmentRatingBinding(@NonNull View root) {
    super(null, root, 0);
    // Lookups run once, against this root only; the fields keep these results for the binding's
    // whole life.
    this.recycler = root.findViewById(com.garvedex.abook.featurechallenge.R.id.recycler);
    this.myPositionContainer = root.findViewById(com.garvedex.abook.featurechallenge.R.id.myPositionContainer);
    this.textViewMyPosition = root.findViewById(com.garvedex.abook.featurechallenge.R.id.textViewMyPosition);
    this.myPositionContainerTop = root.findViewById(com.garvedex.abook.featurechallenge.R.id.myPositionContainerTop);
    this.textViewMyPositionTop = root.findViewById(com.garvedex.abook.featurechallenge.R.id.textViewMyPositionTop);
    this.textViewWinnerName = root.findViewById(com.garvedex.abook.featurechallenge.R.id.textViewWinnerName);
    this.textViewWinnerRate = root.findViewById(com.garvedex.abook.featurechallenge.R.id.textViewWinnerRate);
  }

  public void setViewModel(@Nullable com.garvedex.abook.featurechallenge.presentation.screens.rating.RatingContract.ViewModel viewModel) {
    // Kept for the screen to read back through getViewModel; setting it changes no view.
    this.mViewModel = viewModel;
  }

  @Nullable
  public com.garvedex.abook.featurechallenge.presentation.screens.rating.RatingContract.ViewModel getViewModel() {
    return mViewModel;
  }

  public void setData(@Nullable com.garvedex.abook.domain.entity.ProfileStatisticsEntity data) {
    // Stored as given, null included; the rating texts are not updated from it.
    this.mData = data;
  }

  @Nullable
  public com.garvedex.abook.domain.entity.ProfileStatisticsEntity getData() {
    return mData;
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the constructor's lookups see only this root; attachToParent then
    // adds it, and a null parent can't be used when that flag is true.
    View root = inflater.inflate(com.garvedex.abook.featurechallenge.R.layout.fragment_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingBinding bind(@NonNull View root) {
    return new FragmentRatingBinding(root);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Refuses every id, viewModel and data included; setViewModel and setData are the only ways to
    // store them.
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
    // Always false, so executePendingBindings has no work to do for this binding.
    return false;
  }
}
