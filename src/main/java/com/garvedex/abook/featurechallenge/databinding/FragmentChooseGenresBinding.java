/*
 * Declares the typed binding for the fragment_choose_genres layout. It exposes its six views with
 * ids, the app bar, confirm button, progress bar, genre list, toolbar and heading text, as final
 * fields set once by the subclass constructor, plus a bindable ChooseGenresContract view model.
 * The static inflate and bind methods all resolve to that one layout. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one.
 */
package com.garvedex.abook.featurechallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.garvedex.abook.featurechallenge.R;
import com.garvedex.abook.featurechallenge.presentation.screens.choose_genress.ChooseGenresContract;

public abstract class FragmentChooseGenresBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnGenresSelected;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvGenres;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvChooseGenres;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel. It is null until set.
   */
  @Bindable
  protected ChooseGenresContract.ViewModel mViewModel;

  protected FragmentChooseGenresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MaterialButton btnGenresSelected, ProgressBar progressBar,
      RecyclerView rvGenres, MaterialToolbar toolbar, TextView tvChooseGenres) {
    // _localFieldCount tells the base class how many observable slots the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnGenresSelected = btnGenresSelected;
    this.progressBar = progressBar;
    this.rvGenres = rvGenres;
    this.toolbar = toolbar;
    this.tvChooseGenres = tvChooseGenres;
  }

  /**
   * Implemented by the subclass, which stores the model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ChooseGenresContract.ViewModel viewModel);

  @Nullable
  public ChooseGenresContract.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChooseGenresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies only layout parameters, and the caller attaches the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseGenresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the binding always matches fragment_choose_genres.
    return ViewDataBinding.<FragmentChooseGenresBinding>inflateInternal(inflater, R.layout.fragment_choose_genres, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseGenresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseGenresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view stays detached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentChooseGenresBinding>inflateInternal(inflater, R.layout.fragment_choose_genres, null, false, component);
  }

  @NonNull
  public static FragmentChooseGenresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseGenresBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_choose_genres.
    return (FragmentChooseGenresBinding)bind(component, view, R.layout.fragment_choose_genres);
  }
}
