/*
 * Prepares a fragment for dependency injection. It wraps the host context so the fragment and its
 * inflated views see component-aware contexts, and it injects the fragment once on attach. It also
 * routes the default view-model factory through HiltViewModelFactories. The component manager is
 * created lazily under a lock and then reused, while the context wrapper is created on the first
 * attach or getContext call.
 */
package com.ixdevia.abookpro.search.book;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.flags.FragmentGetContextFlag;
import viewmodel.HiltViewModelFactories;

public abstract class Hilt_BookSearchFragment extends Fragment implements ComponentManagerHolder {

  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  /**
   * Fixed when the wrapper is first created; it lets getContext keep returning the wrapper after
   * the base context is gone.
   */
  public boolean contextIsValid;
  /**
   * Guards inject so it runs at most once per instance, even though both onAttach overloads try
   * it.
   */
  public boolean injected;

  public final Object componentLock = new Object();

  public Hilt_BookSearchFragment() {
    injected = false;
  }

  @androidx.annotation.ContentView
  public Hilt_BookSearchFragment(@androidx.annotation.LayoutRes int contentLayoutId) {
    super(contentLayoutId);
    injected = false;
  }

  /**
   * Creates the wrapper only on the first call, so later calls leave both it and contextIsValid
   * unchanged.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextIsValid = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
    }
  }

  @Override
  @Nullable
  public final Context getContext() {
    // Before the first attach the base context is null and contextIsValid is still false, so null
    // is returned; once the base context is null again, the wrapper is returned if the flag was
    // set.
    if (super.getContext() == null && !contextIsValid) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(@androidx.annotation.NonNull @androidx.annotation.RecentlyNonNull Context context) {
    // Fragment's onAttach(Context) also calls onAttach(Activity) when the fragment is hosted in an
    // activity, so injection may already have happened by the time this returns.
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((BookSearchFragmentEntryPoint) generatedComponent()).inject((BookSearchFragment) this);
    }
  }
  @Override
  // The Activity overload sets up the context wrapper and injects as well.
  @CallSuper
  public final void onAttach(@androidx.annotation.NonNull @androidx.annotation.RecentlyNonNull Activity activity) {
    // Sets the flag Fragment checks to confirm the super call.
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // If a wrapper exists from an earlier attach, it must belong to this same activity; otherwise
    // checkState fails and attaching stops.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((BookSearchFragmentEntryPoint) generatedComponent()).inject((BookSearchFragment) this);
    }
  }

  @Override
  @androidx.annotation.NonNull
  public final LayoutInflater onGetLayoutInflater(@androidx.annotation.Nullable Bundle savedInstanceState) {
    // Each call clones the parent inflater into a fresh wrapper, so views inflated by the fragment
    // get a component-aware context.
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return superLayoutInflater
        .cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }
  @Override
  @androidx.annotation.NonNull
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field allows the lock-free first read, and the second
    // check under componentLock keeps two threads from creating two managers.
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
  @androidx.annotation.NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories
        .createFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  public volatile FragmentComponentManager componentManager;
}
