/*
 * Base fragment that attaches NewPlayerFragment to Hilt dependency injection. A context wrapper is
 * built from the host context on attach. The component, obtained from a lazily created
 * FragmentComponentManager, then injects the fragment once, with the injected flag preventing
 * repeats. getContext and the layout inflater expose the wrapper rather than the host context.
 * View models are created through a factory from HiltViewModelFactories, and injected subclass
 * fields are unset before onAttach.
 */
package com.ixdevia.abookpro.bookinfo.player;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixdevia.abookpro.R;

import components.ComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.flags.FragmentGetContextFlag;
import viewmodel.HiltViewModelFactories;

public abstract class Hilt_NewPlayerFragment extends Fragment implements ComponentManagerHolder {
  /**
   * Created by initContextWrapper on first need and then reused; getContext returns this object,
   * not the host context.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Captured from FragmentGetContextFlag together with the wrapper; when true, getContext returns
   * the wrapper even while the host context is null.
   */
  public boolean getContextFix;

  /**
   * Volatile, so the double-checked creation in generatedComponent publishes a fully constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Lock guarding creation of componentManager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Set to true before the injector call, so a repeated onAttach during the same attach skips
   * injection.
   */
  public boolean injected = false;

  private void initContextWrapper() {
    // Does nothing after the first call, so the wrapper and flag keep the values from the first
    // attach.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFix = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contentWrapper = contextWrapper;
    // contentWrapper is null on first attach, so the check passes; a later attach whose activity
    // differs from the wrapped one fails with the given message.
    Preconditions.checkState(contentWrapper == null || FragmentComponentManager.findActivity(contentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // When both onAttach overloads run during one attach, only the first passes this test and
    // injects.
    if (!injected) {
      injected = true;
      ((NewPlayerFragment_GeneratedInjector) generatedComponent()).injectNewPlayerFragment((NewPlayerFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((NewPlayerFragment_GeneratedInjector) generatedComponent()).injectNewPlayerFragment((NewPlayerFragment) this);
    }
  }

  // Views inflated by this fragment see the Hilt context wrapper.
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // No host context and no fix flag gives null, as Fragment does; with the flag set the kept
    // wrapper is returned instead.
    if (super.getContext() == null && !getContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    // The outer read avoids locking after creation; the inner read under the lock keeps a second
    // thread from building another manager.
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
    // The framework default factory is handed to HiltViewModelFactories, which returns the factory
    // for this fragment's view models.
    return HiltViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // The passed layout id is ignored; this fragment always uses its own layout.
  public Hilt_NewPlayerFragment(int contentLayoutId) {
    super(R.layout.fragment_new_player2);
  }

  /**
   * Calls Fragment's no-layout constructor, so unlike the int overload no content layout is set
   * here.
   */
  public Hilt_NewPlayerFragment() {
  }
}
