/*
 * Base for the subscription purchase dialog that supplies a dependency-injection component and a
 * context wrapper tied to it. On each attach it builds the wrapper once and, on the first attach
 * only, injects the dialog through a lazily created component. getContext and onGetLayoutInflater
 * then hand out that wrapper so inflated views resolve through the component. The injection casts
 * this to BuySubscriptionsDialog, so only that subclass can extend it.
 */
package com.ixdevia.abookpro.subscriptions.dialogs;

import android.app.Activity;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import app.flags.FragmentGetContextFlag;
import components.ComponentManagerHolder;
import viewmodel.HiltViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_BuySubscriptionsDialog extends DialogFragment implements ComponentManagerHolder {
  /**
   * Null until the first initializeComponentContext call, then reused for the fragment's lifetime.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a later attach through either onAttach overload does not inject a
   * second time.
   */
  public boolean componentInjected = false;

  public boolean contextIsHilt;

  public Hilt_BuySubscriptionsDialog() {}

  public Hilt_BuySubscriptionsDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // Before attach the base context is null, so null is returned instead of a wrapper; once
    // contextIsHilt is set, the cached wrapper is still returned after the base context is gone.
    if ((super.getContext() == null) && !contextIsHilt) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final Object generatedComponent() {
    // The volatile field and lock ensure that concurrent callers create only one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read once, together with creating the wrapper, and fixes how getContext
      // behaves when no base context remains.
      contextIsHilt = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    // Marks the fragment's attach callback as called.
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // Re-attaching to a different activity is rejected because the cached wrapper still refers to
    // the first one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
                +"should not be retained.");
    initializeComponentContext();
    if (!componentInjected) {
      componentInjected = true;
      ((com.ixdevia.abookpro.subscriptions.dialogs.BuySubscriptionsDialogInjector) generatedComponent()).injectBuySubscriptionsDialog((BuySubscriptionsDialog) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!componentInjected) {
      componentInjected = true;
      ((com.ixdevia.abookpro.subscriptions.dialogs.BuySubscriptionsDialogInjector) generatedComponent()).injectBuySubscriptionsDialog((BuySubscriptionsDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses the component-aware wrapper, so views inflated for this dialog can
    // reach its component.
    return localInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
