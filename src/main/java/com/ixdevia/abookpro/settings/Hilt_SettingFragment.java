/*
 * Connects Hilt dependency injection to the settings fragment. On attach it builds the context
 * wrapper once and injects the fragment through the generated component, cast to
 * SettingFragmentInjector. The injected flag limits injection to a single time. getContext and
 * onGetLayoutInflater return wrapped contexts. The component manager is created on first use under
 * a lock. The instance must be a SettingFragment, since inject casts this.
 */
package com.ixdevia.abookpro.settings;

import android.app.Activity;
import viewmodel.HiltViewModelFactories;
import app.flags.FragmentGetContextFlag;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_SettingFragment extends Fragment implements components.ComponentManagerHolder {
  /**
   * Created once by ensureContextWrapper and reused afterward.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Taken from FragmentGetContextFlag when the wrapper is built. When true, getContext still
   * returns the wrapper after the base context is gone.
   */
  public boolean fixGetContextDisabled;

  /**
   * volatile so the unlocked null check in generatedComponent sees a fully built manager.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SettingFragment() {
  }

  public Hilt_SettingFragment(int contentLayoutId) {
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
      // The flag is set before inject runs, so attaching through the other overload does not
      // inject a second time.
      injected = true;
      ((SettingFragmentInjector) generatedComponent()).inject((SettingFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // A second attach must come from the same activity the existing wrapper wraps; otherwise the
    // check fails.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((SettingFragmentInjector) generatedComponent()).inject((SettingFragment) this);
    }
  }

  // Wraps the inflater so that views inflated by this fragment get the Hilt fragment context.
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made around the inflater on each call; contextWrapper is not reused here.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking ensures a single manager even when several threads call first.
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
    // The framework default factory is passed to Hilt's factory as its fallback.
    return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
