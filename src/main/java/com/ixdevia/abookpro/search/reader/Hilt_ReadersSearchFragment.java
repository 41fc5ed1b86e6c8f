/*
 * Connects Hilt dependency injection to the readers search fragment. On attach it builds a context
 * wrapper around the host context once. It then injects the fragment through the generated
 * component, cast to ReadersSearchFragmentInjector, and the injected flag limits that to a single
 * time. getContext and onGetLayoutInflater hand out wrapped contexts. The component manager is
 * created lazily under a lock. The instance must be a ReadersSearchFragment, since inject casts
 * this.
 */
package com.ixdevia.abookpro.search.reader;

import android.app.Activity;
import viewmodel.HiltViewModelFactories;
import app.flags.FragmentGetContextFlag;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_ReadersSearchFragment extends Fragment implements components.ComponentManagerHolder {
  /**
   * Created once by ensureContextWrapper and reused for all later calls.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFlag when the wrapper is first created. When true, getContext keeps
   * returning the wrapper even after the base context becomes null.
   */
  public boolean fixGetContextDisabled;

  /**
   * volatile so the unlocked null check in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ReadersSearchFragment() {
  }

  public Hilt_ReadersSearchFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  // Returns the Hilt context wrapper; null before attach unless the get-context fix is disabled.
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !fixGetContextDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fixGetContextDisabled = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      // The flag is set before inject runs, so a later call to either onAttach overload skips
      // injection.
      injected = true;
      ((ReadersSearchFragmentInjector) generatedComponent()).inject((ReadersSearchFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Re-attaching is allowed only to the same activity the existing wrapper came from; a
    // different activity fails this check.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ReadersSearchFragmentInjector) generatedComponent()).inject((ReadersSearchFragment) this);
    }
  }

  // Wraps the inflater so that views inflated by this fragment get the Hilt fragment context.
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call makes a fresh wrapper around the inflater instead of reusing contextWrapper.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: only the first callers contend for the lock, and a single manager is
    // created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory receives the framework default factory as its fallback.
    return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
