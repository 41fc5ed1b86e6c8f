/*
 * Hilt base for OnboardingSideSheet, a bottom sheet dialog fragment. On first attach it builds a
 * wrapped context and takes an injector from the lazily created component. getContext and
 * onGetLayoutInflater return the wrapped context, so views inflated in the sheet see the
 * fragment's component. ViewModels come through a Hilt factory layered over the default one. Both
 * onAttach overloads share the injected flag and contextWrapper, so only the first attach injects
 * and only the first builds the wrapper.
 */
package com.ixdevia.abookpro.onboarding;


import android.app.Activity;
import viewmodel.HiltViewModelFactories;
import app.flags.FragmentGetContextFlag;
import components.ComponentManagerHolder;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import injection.OnboardingSideSheetInjector;

public abstract class Hilt_OnboardingSideSheet extends BottomSheetDialogFragment implements ComponentManagerHolder {
  // Lazily creates the component manager with double-checked locking.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Volatile so that the unlocked first read in generatedComponent() never sees a partly built manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Guards only the creation of componentManager; reads after it exists take no lock.
   */
  public final Object componentLock = new Object();

  /**
   * Set from the flag when the wrapper is built. Once it is true, getContext keeps returning the
   * wrapper after super.getContext() becomes null.
   */
  public boolean isHiltContext;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set before the injector runs, so a second onAttach call for the same attach skips injection.
   */
  public boolean injected = false;

  /**
   * Public, so code outside the lifecycle can build the wrapper early. Any call after the first
   * does nothing because contextWrapper is already set.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      isHiltContext = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // isHiltContext stays false until the wrapper is built, so before then a null super.getContext() makes
    // this return null.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Context context) {
    // The superclass handles the context before initContextWrapper reads super.getContext().
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      // Throws ClassCastException unless generatedComponent() returns an OnboardingSideSheetInjector.
      OnboardingSideSheetInjector injector = (OnboardingSideSheetInjector) generatedComponent();
      OnboardingSideSheet sheet = (OnboardingSideSheet) this;
      injector.injectOnboardingSideSheet();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Fails when an earlier attach built the wrapper for a different activity, so one instance
    // cannot move between activities.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // Uses the same flag as onAttach(Context), so the overload called second does no injection.
    if (!injected) {
      injected = true;
      OnboardingSideSheetInjector injector = (OnboardingSideSheetInjector) generatedComponent();
      OnboardingSideSheet sheet = (OnboardingSideSheet) this;
      injector.injectOnboardingSideSheet();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a new wrapper on each call, so views inflated in the sheet
    // resolve the Hilt context.
    return layoutInflater.cloneInContext(
        (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  /**
   * The framework uses this no-argument constructor to recreate the fragment.
   */
  public Hilt_OnboardingSideSheet() {
  }

  // Always uses the release onboarding layout, whatever id is passed.
  public Hilt_OnboardingSideSheet(int contentLayoutId) {
    super(com.ixdevia.abookpro.R.layout.dialog_release_onboarding);
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Layers the Hilt factory over the default one; ViewModels Hilt does not know still come from
    // the default.
    return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
