/*
 * Base class for BooksCollectionsFragment that adds Hilt injection to the fragment lifecycle. On
 * attach, either onAttach overload first builds a cached context wrapper. It then injects the
 * fragment once, through the component that generatedComponent gets from a lazily created
 * FragmentComponentManager. getContext, onGetLayoutInflater and the default ViewModel factory are
 * all routed through that component's context or HiltViewModelFactories. The wrapper, the manager
 * and the injected flag persist across later attaches.
 */
package com.ixdevia.abookpro.overview.collection.book;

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

public abstract class Hilt_BooksCollectionsFragment extends Fragment implements ComponentManagerHolder {

    // Lazy load a singleton for the component.
    public volatile FragmentComponentManager componentManager;

    /**
     * Monitor for the double-checked creation of componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;
    public boolean injected = false;

    public Hilt_BooksCollectionsFragment() {

    }

    // The layout is fixed; the argument is not used.
    public Hilt_BooksCollectionsFragment(int layoutResId) {
        super(com.ixdevia.abookpro.R.layout.books_collection);
    }

    @Override
    public final Context getContext() {
        // Returns null before the first attach and after detach, unless hasHiltContext was set
        // when the wrapper was built. In that case the cached wrapper keeps being returned even
        // while the superclass has no context.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Built once from the base context; nothing in this class clears it, so later attaches
            // reuse the first wrapper.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both overloads can run for one attach, since the androidx Context overload forwards to
        // the Activity overload when there is a host activity. The flag keeps injection to a
        // single call, and it is set before injecting, so a failed injection is not retried.
        if (!injected) {
            injected = true;
            ((BooksCollectionsFragmentInjector) generatedComponent()).injectBooksCollectionsFragment(((BooksCollectionsFragment) this));
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Compares against the wrapper from an earlier attach before ensureContextWrapper runs, so
        // the first attach always passes. Attaching again to a different activity throws
        // IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((BooksCollectionsFragmentInjector) generatedComponent()).injectBooksCollectionsFragment(((BooksCollectionsFragment) this));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
