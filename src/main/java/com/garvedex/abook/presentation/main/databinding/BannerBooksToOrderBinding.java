/*
 * Wraps the banner's root view and finds its one button by id at construction. There is no inflate
 * method, so the view must come from an enclosing layout, and all binding hooks are inert.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the books-in-order banner, included in layout/fragment_books: its button, looked up by id.
 */
public class BannerBooksToOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button button;

  protected BannerBooksToOrderBinding(@NonNull View root) {
    super(null, root, 0);
    // findViewById searches only root and its descendants, so bind must receive the banner's root
    // or an ancestor of its button.
    this.button = root.findViewById(com.garvedex.abook.presentation.main.R.id.button);
  }

  @NonNull
  public static BannerBooksToOrderBinding bind(@NonNull View root) {
    return new BannerBooksToOrderBinding(root);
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
