/*
 * Connects CompilationsFragment to a Dagger component. On the first onAttach, ensureContext wraps
 * the host context in a FragmentContextWrapper, and the fragment is then injected through
 * FragmentInjector using the component from generatedComponent. getContext and onGetLayoutInflater
 * return that wrapper, not the raw host context, so views and lookups reach the fragment's
 * component. Both onAttach overloads share the injected flag and the single wrapper.
 */
package com.ixdevia.abookpro.compilations;

import components.ComponentManagerHolder;
import viewmodel.HiltViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.flags.FragmentGetContextFlag;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import di.FragmentInjector;

public abstract class Hilt_CompilationsFragment extends Fragment implements ComponentManagerHolder {
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   public boolean wrapperAvailable;
   /**
    * Volatile so that the unlocked null test in generatedComponent sees a manager only after
    * another thread has fully published it.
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
      // On the first attach no wrapper exists yet, so the check passes. On any later attach, the
      // activity behind the saved wrapper must be the very activity passed in.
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
      // The flag is set before injecting. Injection therefore runs at most once per instance, even
      // if the injector throws or both overloads run for one attach.
      if (!this.injected) {
         this.injected = true;
         ((FragmentInjector)this.generatedComponent()).injectCompilationsFragment((CompilationsFragment)this);
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContext();
      if (!this.injected) {
         this.injected = true;
         ((FragmentInjector)this.generatedComponent()).injectCompilationsFragment((CompilationsFragment)this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureContext() {
      if (this.contextWrapper == null) {
         // Built only once. This class never sets contextWrapper back to null, so it outlives a
         // detach.
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.wrapperAvailable = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // Null comes back only when the flag is false and the base context is absent. Before the
      // first attach, for example, wrapperAvailable is still false and super.getContext() is null,
      // so null is returned rather than a wrapper built on nothing.
      if (!this.wrapperAvailable && super.getContext() == null) {
         return null;
      } else {
         this.ensureContext();
         return this.contextWrapper;
      }
   }

   public Hilt_CompilationsFragment() {
   }

   public Hilt_CompilationsFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked creation: the second test inside componentLock keeps two threads that both
      // saw null from making two managers.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }
}
