/*
 * Base class for LoadedBooksCollectionFragment that wires Hilt injection into the fragment
 * lifecycle. Attaching builds a context wrapper once, then casts the component from
 * generatedComponent to LoadedBooksCollectionFragmentInjector and injects this fragment a single
 * time. The same component backs the wrapped contexts returned by getContext and
 * onGetLayoutInflater and the ViewModel factory. The component manager, the wrapper and the
 * injected flag persist across attaches.
 */
package com.ixdevia.abookpro.overview.collection.loaded;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentManagerHolder;
import app.flags.FragmentGetContextFlag;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import viewmodel.HiltViewModelFactories;

public abstract class Hilt_LoadedBooksCollectionFragment extends Fragment implements ComponentManagerHolder {

    // Lazy load a singleton for the component.
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;
    /**
     * Set on the first attach before injection runs, and checked by both onAttach overloads, so
     * together they call the injector once per instance.
     */
    public boolean injected = false;

    public Hilt_LoadedBooksCollectionFragment() {

    }

    // The layout is fixed; the argument is not used.
    public Hilt_LoadedBooksCollectionFragment(int layoutResId) {
        super(com.ixdevia.abookpro.R.layout.loaded_book_collection_fragment);
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only here, so hasHiltContext reflects the flag at the moment the wrapper is
            // first built and governs getContext from then on.
            hasHiltContext = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((LoadedBooksCollectionFragmentInjector) generatedComponent()).injectLoadedBooksCollectionFragment(((LoadedBooksCollectionFragment) this));
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A retained fragment reattached to a new activity still holds a wrapper for the old one;
        // this check throws IllegalStateException in that case. The first attach passes because
        // the wrapper is still null.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((LoadedBooksCollectionFragmentInjector) generatedComponent()).injectLoadedBooksCollectionFragment(((LoadedBooksCollectionFragment) this));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper around the inflater on each call rather than reusing
        // contextWrapper, so views inflated for this fragment get a context tied to it.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
