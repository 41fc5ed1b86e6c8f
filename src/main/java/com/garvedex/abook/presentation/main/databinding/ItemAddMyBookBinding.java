/*
 * Wraps the root of the add-my-book item, either inflated from item_add_my_book or passed to bind,
 * with no fields, lookups or variables. Every override is a no-op, so the binding only carries the
 * root.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/item_add_my_book: the views its screen reads, looked up by id.
 */
public class ItemAddMyBookBinding extends ViewDataBinding {
  protected ItemAddMyBookBinding(@NonNull View root) {
    // Zero observed local fields, so onFieldChange has nothing to react to.
    super(null, root, 0);
  }

  @NonNull
  public static ItemAddMyBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMyBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. With attachToParent true the view is then added to parent, so parent
    // must be non-null in that case.
    View root = inflater.inflate(com.garvedex.abook.presentation.main.R.layout.item_add_my_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMyBookBinding bind(@NonNull View root) {
    return new ItemAddMyBookBinding(root);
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
