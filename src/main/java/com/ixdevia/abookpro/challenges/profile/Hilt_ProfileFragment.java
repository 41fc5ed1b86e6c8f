/*
 * Base fragment that ties ProfileFragment to a Hilt component. It wraps its context and layout
 * inflater in Hilt's fragment context wrapper and builds one FragmentComponentManager on demand.
 * On attach, it casts the generated component to ProfileNavigator and calls onReady. The wrapper
 * is made on the first call to getContext or onAttach and then kept. The component is built under
 * componentLock, and injected makes the attach work run once per instance. ViewModels come from a
 * Hilt factory layered over the default factory.
 */
package com.ixdevia.abookpro.challenges.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.flags.FragmentGetContextFlag;

import components.ComponentManagerHolder;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import viewmodel.HiltViewModelFactories;

public abstract class Hilt_ProfileFragment extends Fragment implements ComponentManagerHolder {
      /**
       * Stays null until initComponentManager first runs; after that it is reused for every
       * getContext call and inflater.
       */
      public ViewComponentManager.FragmentContextWrapper componentContext;
      /**
       * Read from FragmentGetContextFlag when the wrapper is made. When false, getContext returns
       * null while the fragment has no host context instead of handing out the kept wrapper.
       */
      public boolean contextFixEnabled;
      /**
       * volatile so that the unlocked first check in generatedComponent sees a fully built manager
       * that another thread has set.
       */
      public volatile FragmentComponentManager componentManager;
      public final Object componentLock = new Object();
      /**
       * Guards inject so that onReady runs at most once per instance, even when both onAttach
       * overloads run for one attach.
       */
      public boolean injected = false;
      
      @Override
      public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      }
      
      public Hilt_ProfileFragment() {
      }
      
      public Hilt_ProfileFragment(int contentLayoutId) {
            super(contentLayoutId);
      }
      
      // Creates the wrapped context on first use.
      private void initComponentManager() {
            if (componentContext == null) {
                  componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
                  contextFixEnabled = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
            }
      }
      
      @Override
      public final android.content.Context getContext() {
            // With no host context and contextFixEnabled false, report null rather than build or
            // return a wrapper.
            if (super.getContext() == null && !contextFixEnabled) {
                  return null;
            }
            initComponentManager();
            return componentContext;
      }
      
      @Override
      public final void onAttach(Activity activity) {
            super.onAttach(activity);
            ViewComponentManager.FragmentContextWrapper wrappedContext = componentContext;
            // A wrapper left from an earlier attach must belong to this same activity, because the
            // kept wrapper would still point at the old one. Otherwise the check fails with the
            // message below.
            Preconditions.checkState(wrappedContext == null
                                          || FragmentComponentManager.findActivity(wrappedContext) == activity,
                      "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
            initComponentManager();
            inject();
      }
      
      @Override
      public final void onAttach(Context fragmentContext) {
            super.onAttach(fragmentContext);
            initComponentManager();
            inject();
      }
      
      @Override
      public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
            LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
            // Cloning the inflater into a wrapper context makes every view inflated for this
            // fragment see the Hilt wrapper as its context.
            return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
      }
      
      @Override
      public final Object generatedComponent() {
            if (componentManager == null) {
                  // Double-checked locking: the outer check skips the lock once the manager
                  // exists, and the inner check stops two threads from each building one.
                  synchronized (componentLock) {
                        if (componentManager == null) {
                              componentManager = new FragmentComponentManager(this);
                        }
                  }
            }
            return componentManager.generatedComponent();
      }
      
      private void inject() {
            if (!injected) {
                  injected = true;
                  // The generated component must implement ProfileNavigator, or this cast throws
                  // ClassCastException.
                  ProfileNavigator navigator = (ProfileNavigator) generatedComponent();
                  ProfileFragment fragment = (ProfileFragment) this;
                  navigator.onReady();
            }
      }
}
