/*
 * Base for ReadersListFragment that sets up a FragmentContextWrapper and injects the fragment
 * through ReadersListComponent on first attach. ensureContext creates the wrapper a single time.
 * getContext and the cloned layout inflater return it, so lookups go through the fragment's
 * component. generatedComponent lazily builds one FragmentComponentManager per instance under
 * componentLock.
 */
package com.ixdevia.abookpro.compilations.readers;

import components.ComponentManagerHolder;
import viewmodel.HiltViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixdevia.abookpro.R;

import app.flags.FragmentGetContextFlag;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_ReadersListFragment extends Fragment implements ComponentManagerHolder {
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   public boolean wrapperAvailable;
   /**
    * Volatile to make the lock-free read in generatedComponent safe once another thread has
    * assigned the manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;

      // A retained fragment re-attached to another activity fails this check
      boolean verify = true;
      // Passes trivially before any wrapper exists. After that, the wrapper's activity must match
      // the new activity, or the precondition fails with the message below.
      if (wrapper != null) {
         if (FragmentComponentManager.findActivity(wrapper) != activity) {
            verify = false;
         }
      }

      Preconditions.checkState(
         verify,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.ensureContext();
      // Setting the flag first limits injection to one run per instance, across both onAttach
      // overloads and even after an injection that throws.
      if (!this.injected) {
         this.injected = true;
         ((ReadersListComponent)this.generatedComponent()).inject((ReadersListFragment)this);
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContext();
      if (!this.injected) {
         this.injected = true;
         ((ReadersListComponent)this.generatedComponent()).inject((ReadersListFragment)this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned around a wrapper built for this fragment, so inflated views receive
      // the component-aware context.
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Records the flag only alongside the first wrapper; it is never re-read afterwards.
         this.wrapperAvailable = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // Before the first attach, wrapperAvailable is false and there is no base context, so null
      // is returned. With the flag set, the wrapper is returned regardless of the base context.
      if (!this.wrapperAvailable && super.getContext() == null) {
         return null;
      } else {
         this.ensureContext();
         return this.contextWrapper;
      }
   }

   public Hilt_ReadersListFragment() {
   }

   public Hilt_ReadersListFragment(int contentLayoutId) {
      super(R.layout.fragment_readers);
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            // The inner re-check under the lock ensures a single manager even when two threads
            // pass the outer null test together.
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }
}
