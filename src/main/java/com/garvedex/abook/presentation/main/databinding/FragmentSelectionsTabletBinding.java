/*
 * Exposes the views of the fragment_selections_tablet layout as typed public fields and holds two
 * bound variables, a SelectionsContract.ViewModel and a TabAdapter. The static inflate and bind
 * methods hand the layout resource to ViewDataBinding, which creates the concrete binding and
 * passes the located views into this constructor. Setting either variable is left abstract, so the
 * concrete subclass decides what each change marks for rebinding; the getters only read the
 * protected fields.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garvedex.abook.presentation.main.R;
import com.garvedex.abook.presentation.selections.SelectionsContract;
import com.garvedex.abook.presentation.selections.common.TabAdapter;

public abstract class FragmentSelectionsTabletBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final Guideline guiCenter;

  @NonNull
  public final Guideline guiCenter2;

  @NonNull
  public final AppCompatImageView imvSearch;

  @NonNull
  public final FrameLayout selectionDetailContainer;

  @NonNull
  public final TabLayout tlSelections;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final ViewPager vpSelections;

  /**
   * Backing field for getViewModel; written only by the subclass's setViewModel and null until
   * that runs.
   */
  @Bindable
  protected SelectionsContract.ViewModel mViewModel;

  /**
   * Backing field for getAdapter; null until setAdapter runs, and the subclass pushes this value
   * onto vpSelections when it rebinds.
   */
  @Bindable
  protected TabAdapter mAdapter;

  /**
   * Receives each view already located and cast by the subclass; _localFieldCount tells the base
   * class how many observable values this binding may register listeners for.
   */
  protected FragmentSelectionsTabletBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout detailContainer, Guideline guiCenter,
      Guideline guiCenter2, AppCompatImageView imvSearch, FrameLayout selectionDetailContainer,
      TabLayout tlSelections, ConstraintLayout toolbar, AppCompatTextView toolbarTitle,
      TextView tvDetail, ViewPager vpSelections) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailContainer = detailContainer;
    this.guiCenter = guiCenter;
    this.guiCenter2 = guiCenter2;
    this.imvSearch = imvSearch;
    this.selectionDetailContainer = selectionDetailContainer;
    this.tlSelections = tlSelections;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDetail = tvDetail;
    this.vpSelections = vpSelections;
  }

  public abstract void setViewModel(@Nullable SelectionsContract.ViewModel viewModel);

  @Nullable
  public SelectionsContract.ViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAdapter(@Nullable TabAdapter adapter);

  @Nullable
  public TabAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil; with attachToRoot false the root
   * only lends layout parameters and the returned view is not added to it.
   */
  @NonNull
  public static FragmentSelectionsTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSelectionsTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_selections_tablet and returns its binding, typed to this class through the
    // generic parameter.
    return ViewDataBinding.<FragmentSelectionsTabletBinding>inflateInternal(inflater, R.layout.fragment_selections_tablet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, so the root view gets no layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static FragmentSelectionsTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSelectionsTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectionsTabletBinding>inflateInternal(inflater, R.layout.fragment_selections_tablet, null, false, component);
  }

  /**
   * Binds a view that was inflated earlier, using the default DataBindingComponent.
   */
  @NonNull
  public static FragmentSelectionsTabletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static FragmentSelectionsTabletBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view under the fragment_selections_tablet layout id and narrows
    // it to this type.
    return (FragmentSelectionsTabletBinding)bind(component, view, R.layout.fragment_selections_tablet);
  }
}
