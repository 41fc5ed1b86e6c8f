/*
 * Base class for LocalBooksCollectionFragment that hooks Hilt injection into attach. Either
 * onAttach overload builds the context wrapper if needed, then injects the fragment once through
 * the LocalBooksCollectionFragmentInjector obtained from generatedComponent. The lazily created
 * FragmentComponentManager also supplies the context wrappers handed out by getContext and
 * onGetLayoutInflater. ViewModel lookups go through the factory from HiltViewModelFactories.
 */
package com.ixdevia.abookpro.overview.collection.local;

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

public abstract class Hilt_LocalBooksCollectionFragment extends Fragment implements ComponentManagerHolder {

    // Lazy load a singleton for the component.
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;
    public boolean injected = false;

    public Hilt_LocalBooksCollectionFragment() {

    }

    // The layout is fixed; the argument is not used.
    public Hilt_LocalBooksCollectionFragment(int layoutResId) {
        super(com.ixdevia.abookpro.R.layout.books_collection);
    }

    @Override
    public final Context getContext() {
        // Before any attach both conditions hold and null is returned. Once a wrapper exists and
        // hasHiltContext is true, the wrapper is returned even if the superclass context is gone.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The androidx Context overload may forward to onAttach(Activity), so both can run for one
        // attach. The flag, set before the call, keeps injection to one attempt even if that
        // attempt throws.
        if (!injected) {
            injected = true;
            ((LocalBooksCollectionFragmentInjector) generatedComponent()).injectLocalBooksCollectionFragment(((LocalBooksCollectionFragment) this));
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((LocalBooksCollectionFragmentInjector) generatedComponent()).injectLocalBooksCollectionFragment(((LocalBooksCollectionFragment) this));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is passed with this fragment to
        // HiltViewModelFactories.getFragmentFactory. Its result becomes the factory for
        // ViewModelProvider lookups on this fragment that do not supply their own.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // One FragmentComponentManager is kept per fragment; generatedComponent on it
                    // is still called on every request rather than cached here.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
