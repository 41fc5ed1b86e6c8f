/*
 * Base fragment that connects GenresFragment to Hilt dependency injection. When the fragment
 * attaches, it wraps the host context in a component context wrapper. It then injects the fragment
 * once through a component manager, which is created lazily under a lock. getContext and
 * onGetLayoutInflater expose the wrapped context, and the default ViewModel factory is routed
 * through HiltViewModelFactories. initializeContext must have run before getContext can return a
 * wrapper, and both onAttach overloads call it.
 */
package com.ixdevia.abookpro.genres.view.genre;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.flags.FragmentGetContextFlag;
import viewmodel.HiltViewModelFactories;

public abstract class Hilt_GenresFragment extends Fragment implements components.ComponentManagerHolder {
   public ViewComponentManager.FragmentContextWrapper componentContext;
   public boolean needsContextFix;
   /**
    * volatile makes the unsynchronized first null check in generatedComponent see a fully
    * constructed manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Ensures injection runs once even when both onAttach overloads execute during the same attach.
    */
   public boolean injected = false;

   public Hilt_GenresFragment() {
   }

   public Hilt_GenresFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   public final void initializeContext() {
      if (this.componentContext == null) {
         // The wrapper is created only once; later calls keep the first one, which onAttach relies
         // on to detect a different activity.
         this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.needsContextFix = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
      }

   }

   // Lazily creates the component manager using double-checked locking.
   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Before attach, super.getContext() is null, so null is returned unless needsContextFix was
      // set. In that case initializeContext has already run and the existing wrapper is returned.
      if (super.getContext() == null && !this.needsContextFix) {
         return null;
      }

      this.initializeContext();
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return HiltViewModelFactories.attach(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater uses the component wrapper as its context, so views inflated through
      // it see the fragment's component.
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // On the first attach there is no wrapper, so the check passes. On a re-attach to a
      // different activity, sameActivity becomes false and checkState throws.
      if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      if (!this.injected) {
         // The flag is set before injecting, so a nested onAttach call does not inject a second
         // time.
         this.injected = true;
         ((GenresFragmentInjector)this.generatedComponent()).injectGenresFragment((GenresFragment)this);
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeContext();
      if (!this.injected) {
         this.injected = true;
         ((GenresFragmentInjector)this.generatedComponent()).injectGenresFragment((GenresFragment)this);
      }
   }
}
