/*
 * Base class for BooksRatingFragment that connects it to Hilt. Whichever onAttach overload runs
 * first wraps the host context and has the lazily created fragment component inject the fragment,
 * and the injected flag stops a second injection. componentLock guards creation of the component
 * manager. getContext and onGetLayoutInflater expose the wrapped context, so inflated views and
 * context lookups reach the fragment's component.
 */
package com.ixdevia.abookpro.bookslist.view.rating;

import android.app.Activity;
import viewmodel.HiltViewModelFactories;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.flags.FragmentGetContextFlag;
import components.ComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_BooksRatingFragment extends Fragment implements ComponentManagerHolder {
    /**
     * Built once by ensureContextWrapper and then reused by getContext and both attach callbacks.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void ensureContextWrapper() {
        if (this.componentContext == null) {
            // Both fields are set only while componentContext is null, so they always come from
            // the same host context.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Injection runs only once, whichever attach callback comes first.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((BooksRatingFragmentInjector) generatedComponent()).injectBooksRatingFragment((BooksRatingFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get the wrapped context through this cloned inflater,
        // not the host's raw context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read avoids locking once the manager exists, and
        // the inner check prevents two managers when threads race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // A fragment reattached to a different activity fails here; on the first attach no wrapper
        // exists yet, so the check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((BooksRatingFragmentInjector) generatedComponent()).injectBooksRatingFragment((BooksRatingFragment) this);
    }

    public Hilt_BooksRatingFragment() {
    }

    public Hilt_BooksRatingFragment(int contentLayoutId) {
        // Forwards the layout ID to Fragment, which inflates it as the fragment's view.
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // No host context gives null unless disableGetContext is set; in that case a wrapper is
        // still created or returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The standard Fragment factory is handed to HiltViewModelFactories, and the factory it
        // returns becomes this fragment's default for view models.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
