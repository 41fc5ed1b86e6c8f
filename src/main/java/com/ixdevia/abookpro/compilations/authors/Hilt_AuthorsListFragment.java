/*
 * Base for AuthorsListFragment that wraps the host context in a FragmentContextWrapper and runs
 * component injection on the first attach. ensureContext builds the wrapper once and stores the
 * FragmentGetContextFlag result. getContext and onGetLayoutInflater then give out that wrapper, so
 * inflation and context lookups pass through the fragment's component. generatedComponent creates
 * its FragmentComponentManager lazily under componentLock and reuses it on every later call.
 */
package com.ixdevia.abookpro.compilations.authors;

import android.app.Activity;
import viewmodel.HiltViewModelFactories;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixdevia.abookpro.R;

import app.flags.FragmentGetContextFlag;

import components.ComponentManagerHolder;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_AuthorsListFragment extends Fragment implements ComponentManagerHolder {
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   public boolean wrapperAvailable;
   /**
    * Volatile because generatedComponent reads it outside the lock before deciding whether to
    * lock.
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
      // The first attach has no wrapper, so it always passes. A later attach fails the
      // precondition when the wrapper's activity differs from the one given.
      if (wrapper != null) {
         if (FragmentComponentManager.findActivity(wrapper) != activity) {
            verify = false;
         }
      }

      Preconditions.checkState(verify, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContext();
      // Marking injected before calling the component means a second onAttach, through either
      // overload, skips injection, and a throwing injection is not retried.
      if (!this.injected) {
         this.injected = true;
         AuthorsListComponent component = (AuthorsListComponent)this.generatedComponent();
         AuthorsListFragment fragment = (AuthorsListFragment)this;
         component.inject();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContext();
      if (!this.injected) {
         this.injected = true;
         AuthorsListComponent component = (AuthorsListComponent)this.generatedComponent();
         AuthorsListFragment fragment = (AuthorsListFragment)this;
         component.inject();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Each call builds a new wrapper around the inflater, and the clone inflates views with that
      // wrapper as their context.
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Stored only when the wrapper is first made; getContext uses it to decide between null
         // and the wrapper.
         this.wrapperAvailable = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // While wrapperAvailable is false and there is no base context, null is returned. Once the
      // flag is true, the existing wrapper is returned even when super.getContext() is null.
      if (!this.wrapperAvailable && super.getContext() == null) {
         return null;
      } else {
         this.ensureContext();
         return this.contextWrapper;
      }
   }

   public Hilt_AuthorsListFragment() {
   }

   public Hilt_AuthorsListFragment(int contentLayoutId) {
      super(R.layout.fragment_authors);
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         // Only the thread holding componentLock can create the manager. The inner null test stops
         // a second creation after the first thread releases the lock.
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }
}
