/*
 * Base class for SeriesCollectionFragment that runs Hilt injection when the fragment attaches.
 * Each onAttach overload ensures the context wrapper exists, then, on the first attach only, calls
 * the SeriesCollectionFragmentInjector obtained from generatedComponent. That injector method
 * takes no argument, so the fragment instance itself is not passed to it. The lazily created
 * component manager also backs the wrapped context from getContext, the inflater from
 * onGetLayoutInflater and the default ViewModel factory.
 */
package com.ixdevia.abookpro.overview.collection.serie;

import components.ComponentManagerHolder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.flags.FragmentGetContextFlag;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import viewmodel.HiltViewModelFactories;

public abstract class Hilt_SeriesCollectionFragment extends Fragment implements ComponentManagerHolder {

    // Lazy load a singleton for the component.
    public volatile FragmentComponentManager componentManager;

    /**
     * Lock object guarding the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;
    public boolean injected = false;

    public Hilt_SeriesCollectionFragment() {

    }

    // The layout is fixed; the argument is not used.
    public Hilt_SeriesCollectionFragment(int layoutResId) {
        super(com.ixdevia.abookpro.R.layout.books_collection);
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Public here, so outside callers can force the wrapper to be built; it does nothing once
     * contextWrapper is set.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SeriesCollectionFragmentInjector injector = (SeriesCollectionFragmentInjector) generatedComponent();
            // Throws ClassCastException if this is not a SeriesCollectionFragment, and by then
            // injected is already true, so no retry happens.
            SeriesCollectionFragment fragment = (SeriesCollectionFragment) this;
            injector.injectSeriesCollectionFragment();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // The first attach passes because no wrapper exists yet. A later attach with an activity
        // other than the one found from the stored wrapper throws IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SeriesCollectionFragmentInjector injector = (SeriesCollectionFragmentInjector) generatedComponent();
            SeriesCollectionFragment fragment = (SeriesCollectionFragment) this;
            injector.injectSeriesCollectionFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is made around the inflater for each call, independent of
        // contextWrapper.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Safe publication of componentManager relies on the volatile field, so the unsynchronized
        // first check never sees a half-built manager.
        return componentManager.generatedComponent();
    }
}
