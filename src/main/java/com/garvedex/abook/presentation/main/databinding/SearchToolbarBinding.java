/*
 * Wraps an included toolbar view and fetches the search view and main toolbar inside it. The
 * screen bindings create it through bind, on the view they find for their toolbar id, and its
 * hooks are empty.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/search_toolbar, included in the search screens: the toolbar and its search view, looked up by id.
 */
public class SearchToolbarBinding extends ViewDataBinding {
  @NonNull
  public final com.ixdevia.abookpro.common.views.searchview.AbookSearchView search;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbarMain;

  protected SearchToolbarBinding(@NonNull View root) {
    super(null, root, 0);
    // Both ids are searched only inside the included root, so they must belong to that layout.
    this.search = root.findViewById(com.garvedex.abook.presentation.main.R.id.search);
    this.toolbarMain = root.findViewById(com.garvedex.abook.presentation.main.R.id.toolbarMain);
  }

  /**
   * This is the only factory, so the toolbar is never inflated on its own here.
   */
  @NonNull
  public static SearchToolbarBinding bind(@NonNull View root) {
    return new SearchToolbarBinding(root);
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
