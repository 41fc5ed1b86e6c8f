/*
 * Base fragment that gives SearchFragment its dependencies through a Hilt
 * FragmentComponentManager. When the fragment attaches, injectIfNeeded first wraps the host
 * context. generatedComponent then builds the component lazily, and injectSearchFragment fills the
 * subclass a single time, guarded by the injected flag. Both getContext and onGetLayoutInflater
 * hand out context wrappers built for this fragment. An instance is meant to attach to one
 * activity only, and a later attach to a different activity fails the state check.
 */
package com.ixdevia.abookpro.search;

import android.app.Activity;
import viewmodel.HiltViewModelFactories;
import app.flags.FragmentGetContextFlag;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_SearchFragment extends Fragment implements components.ComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
  public boolean hasViewContext;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public Hilt_SearchFragment() {}

  public Hilt_SearchFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // Before the fragment attaches, the host context is null, so null is returned. The exception
    // is when hasViewContext was set, in which case the stored wrapper is still returned after the
    // host context is gone.
    if (super.getContext() == null && !hasViewContext) {
      return null;
    }
    injectIfNeeded();
    return fragmentContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is passed to Hilt's fragment factory as its delegate, so ViewModels
    // requested from this fragment go through Hilt.
    return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void injectIfNeeded() {
    // The body runs only on the first call, which fixes both the wrapper and hasViewContext; later
    // calls reuse that wrapper.
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasViewContext = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read lets the common path skip the lock, and the second
    // check under componentLock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = fragmentContextWrapper;
    // A wrapper left from an earlier attach must resolve to this same activity; otherwise the
    // check fails with the message below.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    injectIfNeeded();
    // Both onAttach overloads can run for one attach, and this flag limits injection to the first
    // of them. The casts need the component to implement SearchFragmentInjector and the instance
    // to be a SearchFragment.
    if (!injected) {
      injected = true;
      ((SearchFragmentInjector) generatedComponent()).injectSearchFragment((SearchFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
    if (!injected) {
      injected = true;
      ((SearchFragmentInjector) generatedComponent()).injectSearchFragment((SearchFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone is given a wrapper around the original inflater, so views inflated here get a
    // fragment-bound context.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
