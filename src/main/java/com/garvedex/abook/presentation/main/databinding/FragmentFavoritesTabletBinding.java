/*
 * Inflates or wraps the tablet favorites layout but keeps no views, view model or adapter. The
 * binding only carries the root, reached with getRoot, and all of its ViewDataBinding hooks do
 * nothing. Unlike FragmentFavoritesBinding it has no adapter field.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_favorites_tablet: the views its screen reads, looked up by id.
 */
public class FragmentFavoritesTabletBinding extends ViewDataBinding {
  protected FragmentFavoritesTabletBinding(@NonNull View root) {
    super(null, root, 0);
  }

  @NonNull
  public static FragmentFavoritesTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesTabletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.garvedex.abook.presentation.main.R.layout.fragment_favorites_tablet, parent, false);
    // Runs only when attachToParent is true; parent must then be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesTabletBinding bind(@NonNull View root) {
    // Each call makes a new binding over the same root; nothing is cached.
    return new FragmentFavoritesTabletBinding(root);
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
