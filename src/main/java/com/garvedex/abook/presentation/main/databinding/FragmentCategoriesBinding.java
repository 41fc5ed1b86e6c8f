/*
 * Inflates or wraps the categories screen and holds a genres view model and a categories adapter
 * as plain fields, each with a setter and getter. No view is looked up by id, so the constructor
 * only passes the root to ViewDataBinding, and views are reached through getRoot. Since
 * setVariable accepts no id and executeBindings is empty, setting either field leaves the views as
 * they are, and nothing here attaches the adapter to a list.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_categories: the views its screen reads, looked up by id.
 */
public class FragmentCategoriesBinding extends ViewDataBinding {
  @Nullable
  protected com.garvedex.abook.presentation.genres.GenresContract.ViewModel mViewModel;

  @Nullable
  protected com.garvedex.abook.presentation.genres.common.CategoriesAdapter mAdapter;

  protected FragmentCategoriesBinding(@NonNull View root) {
    super(null, root, 0);
  }

  public void setViewModel(@Nullable com.garvedex.abook.presentation.genres.GenresContract.ViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Nullable
  public com.garvedex.abook.presentation.genres.GenresContract.ViewModel getViewModel() {
    return mViewModel;
  }

  public void setAdapter(@Nullable com.garvedex.abook.presentation.genres.common.CategoriesAdapter adapter) {
    // Stores the reference only; calling setAdapter twice keeps the last value, and null clears
    // it.
    this.mAdapter = adapter;
  }

  @Nullable
  public com.garvedex.abook.presentation.genres.common.CategoriesAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then attaches with addView, which needs
    // a non-null parent.
    View root = inflater.inflate(com.garvedex.abook.presentation.main.R.layout.fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View root) {
    return new FragmentCategoriesBinding(root);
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
