/*
 * Inflates a feedback row from item_feedback_book and fetches its avatar, user name, rating, date,
 * maybeSpoiler and comment views for a caller to fill. Both inflate overloads route to bind, whose
 * constructor runs the lookups once, so a holder can reuse the fields without searching again. The
 * binding hooks are empty and no variables are accepted.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/item_feedback_book: the views its screen reads, looked up by id.
 */
public class ItemFeedbackBookBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView profileAvatar;

  @NonNull
  public final android.widget.TextView userName;

  @NonNull
  public final android.widget.TextView rating;

  @NonNull
  public final android.widget.TextView date;

  @NonNull
  public final android.widget.TextView maybeSpoiler;

  @NonNull
  public final android.widget.TextView comment;

  protected ItemFeedbackBookBinding(@NonNull View root) {
    super(null, root, 0);
    // A missing id yields null despite the NonNull mark, so every id must exist in the row layout.
    // The text fields are plain TextViews that whoever holds the binding sets directly.
    this.profileAvatar = root.findViewById(com.garvedex.abook.presentation.main.R.id.profileAvatar);
    this.userName = root.findViewById(com.garvedex.abook.presentation.main.R.id.userName);
    this.rating = root.findViewById(com.garvedex.abook.presentation.main.R.id.rating);
    this.date = root.findViewById(com.garvedex.abook.presentation.main.R.id.date);
    this.maybeSpoiler = root.findViewById(com.garvedex.abook.presentation.main.R.id.maybeSpoiler);
    this.comment = root.findViewById(com.garvedex.abook.presentation.main.R.id.comment);
  }

  @NonNull
  public static ItemFeedbackBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. Parent is used for layout params, and addView runs only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(com.garvedex.abook.presentation.main.R.layout.item_feedback_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackBookBinding bind(@NonNull View root) {
    return new ItemFeedbackBookBinding(root);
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
