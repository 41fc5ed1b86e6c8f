/*
 * Base fragment that gives SubscriptionsFragment a Hilt context and performs its field injection.
 * Both onAttach overloads first make sure a context wrapper exists, then inject once through the
 * lazily created fragment component, guarded by the injected flag. getContext and
 * onGetLayoutInflater hand out that wrapper instead of the plain host context, so code and
 * inflated views reach the component. getDefaultViewModelProviderFactory routes view models
 * through Hilt's factory.
 */
package com.ixdevia.abookpro.subscriptions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.flags.FragmentGetContextFlag;
import viewmodel.HiltViewModelFactories;

/**
 * Base class for SubscriptionsFragment that sets up its Hilt component and performs injection.
 */
public abstract class Hilt_SubscriptionsFragment extends Fragment implements ComponentManagerHolder {
  /**
   * Volatile so that the double-checked creation in generatedComponent publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Dedicated monitor for that creation, so locking does not depend on the fragment object itself.
   */
  public final Object componentLock = new Object();

  /**
   * When set, getContext() returns the wrapper even if the base context is gone.
   */
  public boolean hasHiltContext;

  /**
   * Wrapper around the fragment's base context, created once.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set before inject runs, so injection happens at most once per instance even if both onAttach
   * overloads fire or the fragment attaches again.
   */
  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Returns null only when there is no host context and the flag set by ensureContextWrapper is
    // false. With the flag on, the wrapper built earlier is still returned after detach.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing wrapper must belong to the same activity.
    ContextWrapper wrapper = contextWrapper;
    boolean hasWrapper = wrapper != null;
    if (hasWrapper) {
      // Compares the activity found through the existing wrapper with the new one. A reattach to a
      // different activity fails this check, because the wrapper was built from the old context.
      boolean matchesActivity = FragmentComponentManager.findActivity(contextWrapper) == activity;
      Preconditions.checkState(
          matchesActivity,
          "onAttach called multiple times with different Context! "
          + "Hilt Fragments should not be retained.");
    }
    ensureContextWrapper();
    // The flag is set before inject, so an exception thrown during injection is not retried on a
    // later attach. The cast to SubscriptionsFragment fails if the concrete subclass is a
    // different type.
    if (!injected) {
      injected = true;
      ((SubscriptionsFragmentInjector) generatedComponent()).inject((SubscriptionsFragment) this);
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((SubscriptionsFragmentInjector) generatedComponent()).inject((SubscriptionsFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater li = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with the fragment wrapper makes views inflated from it see that wrapper
    // as their context.
    return li.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(li, this));
  }

  public final void ensureContextWrapper() {
    // Built only once. Later calls keep the first wrapper even if the host context changes, which
    // is why onAttach(Activity) checks the activity first.
    if (contextWrapper == null) {
      Context baseContext = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
      // Read only at creation time, together with the wrapper, and it decides the null case in
      // getContext from then on.
      hasHiltContext = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the unsynchronized check skips the lock once the manager exists, and
    // the second check under componentLock stops two threads from each creating one.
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands this fragment and the superclass's default factory to HiltViewModelFactories. The
    // result becomes the factory used for view models requested without an explicit one.
    return HiltViewModelFactories.createFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public Hilt_SubscriptionsFragment() {}

  /**
   * Forwards the layout id so that Fragment's default onCreateView inflates it.
   */
  public Hilt_SubscriptionsFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }
}
