/*
 * Declares the typed binding for the fragment_challenge_profile layout. It exposes four
 * included-layout bindings, for header, genres, current challenge and statistics, as final fields
 * set once by the subclass constructor, plus a bindable ProfileContract view model. The static
 * inflate and bind methods all resolve to that one layout. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.garvedex.abook.featurechallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.featurechallenge.R;
import com.garvedex.abook.featurechallenge.presentation.screens.profile.ProfileContract;

public abstract class FragmentChallengeProfileBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCurrentChallengeBinding currentChallengeContainer;

  @NonNull
  public final LayoutProfileGenresBinding profileGenres;

  @NonNull
  public final LayoutProfileHeaderBinding profileHeader;

  @NonNull
  public final LayoutProfileStatisticBinding profileStatistics;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel. It is null until a view
   * model is set.
   */
  @Bindable
  protected ProfileContract.ViewModel mViewModel;

  protected FragmentChallengeProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutCurrentChallengeBinding currentChallengeContainer,
      LayoutProfileGenresBinding profileGenres, LayoutProfileHeaderBinding profileHeader,
      LayoutProfileStatisticBinding profileStatistics) {
    // _localFieldCount tells the base class how many observable slots the subclass will use.
    super(_bindingComponent, _root, _localFieldCount);
    this.currentChallengeContainer = currentChallengeContainer;
    this.profileGenres = profileGenres;
    this.profileHeader = profileHeader;
    this.profileStatistics = profileStatistics;
  }

  /**
   * Implemented by the subclass, which also schedules a rebind so the included layouts receive the
   * model.
   */
  public abstract void setViewModel(@Nullable ProfileContract.ViewModel viewModel);

  @Nullable
  public ProfileContract.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChallengeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters, and the caller adds the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChallengeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the result is always typed as this binding.
    return ViewDataBinding.<FragmentChallengeProfileBinding>inflateInternal(inflater, R.layout.fragment_challenge_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChallengeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChallengeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is left detached.
    return ViewDataBinding.<FragmentChallengeProfileBinding>inflateInternal(inflater, R.layout.fragment_challenge_profile, null, false, component);
  }

  @NonNull
  public static FragmentChallengeProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChallengeProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view's tree was inflated from fragment_challenge_profile.
    return (FragmentChallengeProfileBinding)bind(component, view, R.layout.fragment_challenge_profile);
  }
}
