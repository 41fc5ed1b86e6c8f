/*
 * Gives the start onboarding fragment Hilt injection: a FragmentComponentManager made on first use
 * owns the component, which the first attach casts to StartFragmentInjector to inject this
 * instance once. The host context is wrapped a single time after the superclass attach, and
 * getContext and inflated views receive that wrapper. A later attach to another activity fails a
 * state check.
 */
package com.ixdevia.abookpro.onboarding.start;

import components.ComponentManagerHolder;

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
import viewmodel.HiltViewModelFactories;

public abstract class Hilt_StartOnboardingFragment extends Fragment implements ComponentManagerHolder {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasBaseContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Guards injection for the whole life of the instance; nothing here clears it.
     */
    public boolean injected = false;

    public Hilt_StartOnboardingFragment() {
        this.componentLock = new Object();
    }

    public Hilt_StartOnboardingFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
    }

    @Override
    public final Object generatedComponent() {
        // Skips locking once the manager exists; the repeat test inside the lock keeps concurrent
        // first calls from creating two.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Built only once, from the context super.onAttach sets, and kept thereafter.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null while unattached unless the flag was on when the wrapper was built; then the
        // wrapper is returned even without a host.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Comes after super.onAttach so the wrapper is built from the live host context.
        this.initContextWrapper();

        // Inject only once per instance.
        if (!this.injected) {
            this.injected = true;
            ((StartFragmentInjector) this.generatedComponent()).inject();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper w = this.contextWrapper;
        // A wrapper left from an earlier attach must resolve to this same activity, otherwise the
        // check throws.
        Preconditions.checkState(
                w == null || FragmentComponentManager.findActivity(w) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();

        if (!this.injected) {
            this.injected = true;
            ((StartFragmentInjector) this.generatedComponent()).inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes view model creation for this fragment through Hilt's factory, which wraps the
        // default one.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
