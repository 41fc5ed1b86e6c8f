/*
 * Base fragment that wires Hilt injection into AuthorsSearchFragment through a
 * FragmentComponentManager. Attaching runs injectIfNeeded to create the context wrapper.
 * generatedComponent lazily builds the component, which injectAuthorsSearchFragment then uses
 * once, tracked by the injected flag. getContext and onGetLayoutInflater return wrappers bound to
 * this fragment instead of the raw host context. Attaching again to a different activity fails the
 * state check in onAttach.
 */
package com.ixdevia.abookpro.search.author;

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

public abstract class Hilt_AuthorsSearchFragment extends Fragment implements components.ComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
  public boolean hasViewContext;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public Hilt_AuthorsSearchFragment() {}

  public Hilt_AuthorsSearchFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // Null comes back while the host context is null, unless hasViewContext is true; in that case
    // the wrapper made earlier is returned even after detach.
    if (super.getContext() == null && !hasViewContext) {
      return null;
    }
    injectIfNeeded();
    return fragmentContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the superclass default as its delegate when creating
    // ViewModels for this fragment.
    return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void injectIfNeeded() {
    // Only the first call does any work: the wrapper and hasViewContext are set once, so later
    // calls keep the same wrapper.
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasViewContext = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // The volatile check without the lock is the fast path. The check repeated inside
    // componentLock keeps racing threads from creating two managers.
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
    // An existing wrapper must point to the activity now attaching; otherwise the check fails with
    // the message below.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    injectIfNeeded();
    // Either onAttach overload may run first, and both can run for one attach, so this flag keeps
    // injection to a single pass. The casts require the component to implement
    // AuthorsSearchFragmentInjector and the instance to be an AuthorsSearchFragment.
    if (!injected) {
      injected = true;
      ((AuthorsSearchFragmentInjector) generatedComponent()).injectAuthorsSearchFragment((AuthorsSearchFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
    if (!injected) {
      injected = true;
      ((AuthorsSearchFragmentInjector) generatedComponent()).injectAuthorsSearchFragment((AuthorsSearchFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a context wrapper built from it, so views inflated by this
    // fragment resolve the fragment-bound context.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
