/*
 * Inflates a person search row from list_item_search_person and fetches its icon, name and book
 * count views. The three lookups run once when bind constructs the binding, and the caller sets
 * text and image directly. No variables or data changes are tracked.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/list_item_search_person: the views its screen reads, looked up by id.
 */
public class ListItemSearchPersonBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final android.widget.TextView name;

  /**
   * Holds the count only as text, and nothing here formats the number.
   */
  @NonNull
  public final android.widget.TextView bookCount;

  protected ListItemSearchPersonBinding(@NonNull View root) {
    super(null, root, 0);
    this.icon = root.findViewById(com.garvedex.abook.presentation.main.R.id.icon);
    this.name = root.findViewById(com.garvedex.abook.presentation.main.R.id.name);
    this.bookCount = root.findViewById(com.garvedex.abook.presentation.main.R.id.bookCount);
  }

  @NonNull
  public static ListItemSearchPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the row is not attached and its layout
    // attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done with addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(com.garvedex.abook.presentation.main.R.layout.list_item_search_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchPersonBinding bind(@NonNull View root) {
    return new ListItemSearchPersonBinding(root);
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
