/*
 * Base fragment that brings dependency injection to the books list fragment. On either onAttach
 * overload it builds a context wrapper from the host context, then injects the MyBooksFragment
 * subclass once through the component of a lazily created FragmentComponentManager. After that,
 * getContext and onGetLayoutInflater hand out wrapped contexts instead of the raw one, so inflated
 * views and context lookups go through the fragment's component. View models come from a Hilt
 * factory layered over the default one. The component manager, its lock, the wrapper and the
 * injected flag are shared by all these calls.
 */
package com.ixdevia.abookpro.mybooks;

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

public abstract class Hilt_MyBooksFragment extends Fragment implements components.ComponentManagerHolder {
  /**
   * volatile so the unlocked first check in generatedComponent sees a manager that another thread
   * has fully built and published.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  // Set once the fragment has been injected, so injection runs only on the first attach.
  public boolean injected = false;

  public Hilt_MyBooksFragment() {}

  public Hilt_MyBooksFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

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

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  /**
   * Does work only while the wrapper is null, so the wrapper from the first attach is kept for the
   * fragment's life; the flag is read from the same host context at that moment.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no host context this returns null unless contextFixDisabled was set when the wrapper
    // was built; otherwise every call returns the same wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the fragment's default factory so view models requested from this fragment can be
    // built through the injection component.
    return HiltViewModelFactories.getFragmentFactory(
      this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Building the wrapper before injection means getContext already returns it while inject runs
    // and afterwards.
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((MyBooksFragmentInjector) generatedComponent()).inject((MyBooksFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a wrapper around itself, so views inflated for this fragment get
    // a context tied to the fragment's component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Attaching again to a different activity fails here, because the wrapper kept from the first
    // attach still resolves to the old activity.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((MyBooksFragmentInjector) generatedComponent()).inject((MyBooksFragment) this);
    }
  }
}
