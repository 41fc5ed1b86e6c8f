/*
 * Base dialog fragment that connects BookInOrderDialog to Hilt dependency injection. On attach it
 * wraps the host context in a component-aware wrapper. It then fetches the component from a lazily
 * built FragmentComponentManager and runs its injector once. getContext and the layout inflater
 * hand out wrapped contexts tied to that component. View models come from a Hilt factory layered
 * over the default one. The cast in onAttach fails fast unless the concrete subclass is a
 * BookInOrderDialog.
 */
package com.ixdevia.abookpro.overview.bookinorder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import components.ComponentManagerHolder;
import app.flags.FragmentGetContextFlag;
import viewmodel.HiltViewModelFactories;

public abstract class Hilt_BookInOrderDialog extends DialogFragment implements ComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set from a flag when the wrapper is first built; when true, getContext still returns the
   * wrapper after the base context is gone.
   */
  public boolean hasParentContext;

  // This is marked as volatile to guarantee that it's completely initialized before being read
  // by multiple threads.
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Keeps injection to a single run per instance, even across repeated attaches.
   */
  public boolean injected = false;

  public Hilt_BookInOrderDialog() {
  }

  public Hilt_BookInOrderDialog(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Nullable
  @Override
  public final Context getContext() {
    // With no base context and the flag off there is nothing to wrap, so null is returned.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    // Built once per instance; later calls reuse the cached wrapper.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentContext = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // A repeated attach must come from the activity the cached wrapper already refers to; any
    // other activity fails this check.
    Preconditions.checkState(
        contextWrapper == null 
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      // The flag is raised before the component lookup, so a failure in it is not retried on a
      // later attach.
      injected = true;
      BookInOrderInjector injector = (BookInOrderInjector) generatedComponent();
      // Fails fast if this is not a BookInOrderDialog.
      BookInOrderDialog dialog = (BookInOrderDialog) this;
      // The injector is given no reference to the dialog, so this call does not set any of the
      // dialog's own fields.
      injector.inject();
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Performs the same wrap, cast and inject steps as the Activity overload, without the
    // same-activity check.
    initContextWrapper();
    if (!injected) {
      injected = true;
      BookInOrderInjector injector = (BookInOrderInjector) generatedComponent();
      // Fails fast if this is not a BookInOrderDialog.
      BookInOrderDialog dialog = (BookInOrderDialog) this;
      injector.inject();
    }
  }

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater onto a wrapper of itself ties the context of inflated dialog views to
    // this fragment's component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field ensures only one manager is created when
    // threads race here.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory with Hilt's so that view models for this dialog can receive
    // injected dependencies.
    return HiltViewModelFactories.createFactory(
        this, 
        super.getDefaultViewModelProviderFactory());
  }
}
