/*
 * Wraps the empty-result view and finds its message text by id once, at construction. There is no
 * inflate, so the root must come from the layout that includes it, and the binding hooks are
 * inert.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/empty_search_view, included in the search screens: its message, looked up by id.
 */
public class EmptySearchViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView message;

  protected EmptySearchViewBinding(@NonNull View root) {
    super(null, root, 0);
    // Text for this field must be set directly, because executeBindings assigns none.
    this.message = root.findViewById(com.garvedex.abook.presentation.main.R.id.message);
  }

  @NonNull
  public static EmptySearchViewBinding bind(@NonNull View root) {
    return new EmptySearchViewBinding(root);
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
