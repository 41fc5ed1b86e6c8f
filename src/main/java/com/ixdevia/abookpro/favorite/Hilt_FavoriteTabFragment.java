/*
 * Base fragment that wires FavoriteTabFragment into a dependency component. It replaces the
 * fragment's context with a component-aware wrapper, injects the fragment once on attach, and
 * routes layout inflation and ViewModel creation through the same component. inject() builds the
 * wrapper lazily from the host context, and getContext and both onAttach overloads go through it.
 * generatedComponent caches the FragmentComponentManager after first use, and the injected flag
 * keeps the two onAttach overloads from injecting twice.
 */
package com.ixdevia.abookpro.favorite;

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

import injectors.FavoriteTabFragmentInjector;

public abstract class Hilt_FavoriteTabFragment extends Fragment
        implements ComponentManagerHolder {
    /**
     * Set once by inject() and never reset, so it keeps pointing at the first host context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Stays false until inject() reads it from the host context; when true, getContext keeps
     * returning the old wrapper after the host context is gone.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;

    // Lock used to prevent race condition on component holder while initializing it
    public final Object componentLock = new Object();

    // Boolean flag used ensures injection happens just once
    public boolean injected = false;

    // Wraps the fragment's context once so that lookups go through the component
    public final void inject() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFlag.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix enabled, returns null instead of a stale wrapper. The
        // flag is only set together with the wrapper, so the other path always finds a wrapper
        // already built.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        inject();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!injected) {
            injected = true;
            ((FavoriteTabFragmentInjector) generatedComponent())
                    .inject((FavoriteTabFragment) ((FavoriteTabFragment) this));
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Rejects a second attach to a different activity: an existing wrapper must belong to this
        // same activity, otherwise the check fails with the given message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            ((FavoriteTabFragmentInjector) generatedComponent())
                    .inject((FavoriteTabFragment) ((FavoriteTabFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a fresh context wrapper, so views inflated for this
        // fragment get a component-aware context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field; at most one manager is created even if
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

    public Hilt_FavoriteTabFragment() {}

    /**
     * Passes the layout id to Fragment, which inflates it as the default view.
     */
    public Hilt_FavoriteTabFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the default factory to HiltViewModelFactories, which returns the factory used for
        // this fragment's ViewModels.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
