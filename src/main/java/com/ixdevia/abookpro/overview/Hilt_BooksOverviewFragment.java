/*
 * Base fragment that connects BooksOverviewFragment to Hilt dependency injection. On attach it
 * wraps the host context in a component-aware wrapper. It then gets the component from a lazily
 * built FragmentComponentManager and injects the fragment exactly once. getContext and the layout
 * inflater both hand out wrapped contexts, so lookups from views reach this fragment's component.
 * View models come from a Hilt factory layered over the default one. The casts in onAttach require
 * the concrete subclass to be a BooksOverviewFragment.
 */
package com.ixdevia.abookpro.overview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import components.ComponentManagerHolder;
import app.flags.FragmentGetContextFlag;
import viewmodel.HiltViewModelFactories;

public abstract class Hilt_BooksOverviewFragment extends Fragment implements ComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set from a flag when the wrapper is first built; when true, getContext keeps returning the
   * wrapper even after the base context is gone.
   */
  public boolean hasParentContext;

  // This is marked as volatile to guarantee that it's completely initialized before being read
  // by multiple threads.
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards injection so that attaching the same instance again does not inject a second time.
   */
  public boolean injected = false;

  public Hilt_BooksOverviewFragment() {
  }

  public Hilt_BooksOverviewFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Nullable
  @Override
  public final Context getContext() {
    // With no base context and the flag off, null is returned instead of building a wrapper around
    // a null context.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    // The wrapper is built only once per instance; later calls keep it even if the base context
    // changes.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentContext = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // A repeated attach is accepted only with the activity the cached wrapper already points to; a
    // different activity fails here, because the cached wrapper would refer to the old one.
    Preconditions.checkState(
        contextWrapper == null 
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.");
    initContextWrapper();
    // The flag is set before injecting, so a failure during injection is not retried on a later
    // attach.
    if (!injected) {
      injected = true;
      ((BooksOverviewInjector) generatedComponent()).inject(((BooksOverviewFragment) this));
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    // Runs the same wrap-then-inject sequence as the Activity overload, but without the
    // same-activity check.
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((BooksOverviewInjector) generatedComponent()).inject(((BooksOverviewFragment) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a new wrapper around itself, so inflated views get a context
    // tied to this fragment's component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // This is double-checked locking: the volatile field and the lock together ensure only one
    // manager is built when several threads ask at once.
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
    // Layers Hilt's factory over the fragment's default factory, so view models can receive
    // injected dependencies.
    return HiltViewModelFactories.createFactory(
        this, 
        super.getDefaultViewModelProviderFactory());
  }
}
