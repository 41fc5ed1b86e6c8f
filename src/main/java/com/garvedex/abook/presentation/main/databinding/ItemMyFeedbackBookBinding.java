/*
 * Inflates an own-feedback row from item_my_feedback_book and fetches its avatar, name, rating,
 * date, isEdit label and comment, plus the edit and delete buttons. The lookups happen once in the
 * constructor reached through bind. Callers then fill the views and wire the two buttons
 * themselves, since no listeners or variables are handled here.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/item_my_feedback_book (the program's layout): the views the older comment list reads, looked up by id.
 */
public class ItemMyFeedbackBookBinding extends ViewDataBinding {
  /**
   * A plain ImageView here, unlike the feedback row binding, which uses AppCompatImageView for its
   * avatar.
   */
  @NonNull
  public final android.widget.ImageView profileAvatar;

  @NonNull
  public final android.widget.TextView userName;

  @NonNull
  public final android.widget.TextView rating;

  @NonNull
  public final android.widget.TextView date;

  @NonNull
  public final android.widget.TextView isEdit;

  @NonNull
  public final android.widget.TextView comment;

  /**
   * Edit and delete are Material buttons, and their click handling is attached by the caller.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton btnEdit;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnDelete;

  protected ItemMyFeedbackBookBinding(@NonNull View root) {
    super(null, root, 0);
    this.profileAvatar = root.findViewById(com.garvedex.abook.presentation.main.R.id.profileAvatar);
    // Several ids here are snake_case (user_name, btn_edit, btn_delete) while the fields are
    // camelCase. A rename in the layout must keep these ids matching, or the lookup returns null.
    this.userName = root.findViewById(com.garvedex.abook.presentation.main.R.id.user_name);
    this.rating = root.findViewById(com.garvedex.abook.presentation.main.R.id.rating);
    this.date = root.findViewById(com.garvedex.abook.presentation.main.R.id.date);
    this.isEdit = root.findViewById(com.garvedex.abook.presentation.main.R.id.isEdit);
    this.comment = root.findViewById(com.garvedex.abook.presentation.main.R.id.comment);
    this.btnEdit = root.findViewById(com.garvedex.abook.presentation.main.R.id.btn_edit);
    this.btnDelete = root.findViewById(com.garvedex.abook.presentation.main.R.id.btn_delete);
  }

  @NonNull
  public static ItemMyFeedbackBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFeedbackBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. The root is added to it by addView when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(com.garvedex.abook.presentation.main.R.layout.item_my_feedback_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFeedbackBookBinding bind(@NonNull View root) {
    return new ItemMyFeedbackBookBinding(root);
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
