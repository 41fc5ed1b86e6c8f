/*
 * Holds an author item and a click listener beside a root view inflated from list_item_author, so
 * a list adapter can inflate a row and hand it both. Neither value is pushed into views here:
 * executeBindings is empty and setVariable refuses every id, so the typed setters are the only way
 * to store them.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/list_item_author: the views its screen reads, looked up by id.
 */
public class ListItemAuthorBinding extends ViewDataBinding {
  @Nullable
  protected com.garvedex.abook.domain.entity.Author mItem;

  @Nullable
  protected com.garvedex.abook.presentation.authors.common.AuthorClickListener mClickListener;

  protected ListItemAuthorBinding(@NonNull View root) {
    super(null, root, 0);
  }

  /**
   * Replacing the item leaves the views as they are, and nothing is invalidated.
   */
  public void setItem(@Nullable com.garvedex.abook.domain.entity.Author item) {
    this.mItem = item;
  }

  @Nullable
  public com.garvedex.abook.domain.entity.Author getItem() {
    return mItem;
  }

  /**
   * Stored for retrieval only, and no view receives this listener from this class.
   */
  public void setClickListener(@Nullable com.garvedex.abook.presentation.authors.common.AuthorClickListener clickListener) {
    this.mClickListener = clickListener;
  }

  @Nullable
  public com.garvedex.abook.presentation.authors.common.AuthorClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ListItemAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used for layout params. Attaching afterwards with addView
    // needs a non-null parent.
    View root = inflater.inflate(com.garvedex.abook.presentation.main.R.layout.list_item_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAuthorBinding bind(@NonNull View root) {
    return new ListItemAuthorBinding(root);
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
