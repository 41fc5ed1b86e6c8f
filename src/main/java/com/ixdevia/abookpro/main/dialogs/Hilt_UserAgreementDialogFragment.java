/*
 * Base class for the user-agreement dialog fragment that gives it a Hilt component, a wrapped
 * context and a Hilt view-model factory. The component manager is created lazily under a lock on
 * the first generatedComponent call. The context wrapper is built on first attach or first
 * getContext. On the first onAttach, the component, cast to DialogFragmentInjector, injects the
 * fragment, and the injected flag keeps later attaches from repeating it.
 */
package com.ixdevia.abookpro.main.dialogs;

import android.app.Activity;
import viewmodel.HiltViewModelFactories;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentManagerHolder;
import app.flags.FragmentGetContextFlag;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_UserAgreementDialogFragment extends DialogFragment implements ComponentManagerHolder {
    /**
     * Taken from FragmentGetContextFlag when the wrapper is built and consulted by getContext
     * while there is no host context.
     */
    public boolean disableGetContextFix;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public final Object componentLock;
    /**
     * volatile so that the lock-free read in generatedComponent never sees a partly constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Shared by both onAttach overloads so that injection happens at most once per instance.
     */
    public boolean injected;

    public Hilt_UserAgreementDialogFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    public Hilt_UserAgreementDialogFragment(int layoutId) {
        // Unlike the bottom-sheet base, the layout ID is passed through to DialogFragment
        // unchanged.
        super(layoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        // The first attach injects; any later attach, through either overload, only rechecks the
        // context.
        if(!this.injected) {
            this.injected = true;
            DialogFragmentInjector injector = (DialogFragmentInjector)this.generatedComponent();
            // Fails early if this is not the fragment the injector serves.
            UserAgreementDialogFragment fragment = (UserAgreementDialogFragment)this;
            injector.injectDialogFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper around the inflater's own context is made per call, so inflated views
        // resolve Hilt view components through this fragment.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first null test avoids locking on every call; the second, inside the lock, keeps
        // concurrent first calls to a single manager.
        if(this.componentManager == null) {
            synchronized(this.componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if(this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is computed only alongside the first wrapper, so later context changes do
            // not alter it.
            this.disableGetContextFix = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless disableGetContextFix is true; otherwise it builds the
        // wrapper if needed and returns it instead of the raw host context.
        if(super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }

        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        // If a wrapper already exists and resolves to a different activity, checkState throws
        // IllegalStateException, which rejects a fragment reused across activities.
        if(this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
            sameActivity = false;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if(!this.injected) {
            this.injected = true;
            DialogFragmentInjector injector = (DialogFragmentInjector)this.generatedComponent();
            // Fails early if this is not the fragment the injector serves.
            UserAgreementDialogFragment fragment = (UserAgreementDialogFragment)this;
            injector.injectDialogFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to HiltViewModelFactories with the superclass factory as the fallback it
        // wraps.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
