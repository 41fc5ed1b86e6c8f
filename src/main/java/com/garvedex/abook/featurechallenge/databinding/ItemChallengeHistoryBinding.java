/*
 * Wraps one row of the challenge history list. The constructor looks up the genre card and the
 * win-status image by id once, and the row's ChallengeHistoryEntity is held in mData. Rows come
 * either from inflate, which inflates the row layout and hands the root to bind, or from bind on
 * an existing row. Setting mData changes no view, since executeBindings is empty and
 * hasPendingBindings returns false.
 */
package com.garvedex.abook.featurechallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/item_challenge_history: the views its screen reads, looked up by id.
 */
public class ItemChallengeHistoryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView genreCard;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewWinStatus;

  @Nullable
  protected com.garvedex.abook.domain.entity.ChallengeHistoryEntity mData;

  protected ItemChallengeHistoryBinding(@NonNull View root) {
    super(null, root, 0);
    // findViewById returns null when the row has no view with the given id, so both ids must exist
    // in item_challenge_history for these @NonNull fields to hold.
    this.genreCard = root.findViewById(com.garvedex.abook.featurechallenge.R.id.genreCard);
    this.imageViewWinStatus = root.findViewById(com.garvedex.abook.featurechallenge.R.id.imageViewWinStatus);
  }

  public void setData(@Nullable com.garvedex.abook.domain.entity.ChallengeHistoryEntity data) {
    this.mData = data;
  }

  @Nullable
  public com.garvedex.abook.domain.entity.ChallengeHistoryEntity getData() {
    return mData;
  }

  @NonNull
  public static ItemChallengeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the row at this point. With attachToParent true the
    // row is then added to the parent at once, which needs the parent to be non-null.
    View root = inflater.inflate(com.garvedex.abook.featurechallenge.R.layout.item_challenge_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeHistoryBinding bind(@NonNull View root) {
    return new ItemChallengeHistoryBinding(root);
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
