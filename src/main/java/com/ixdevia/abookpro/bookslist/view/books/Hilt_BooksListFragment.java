/*
 * Base class for BooksListFragment that connects it to Hilt. On the first attach callback it wraps
 * the host context and asks the fragment's component to inject the fragment. That component is
 * created lazily under componentLock. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so lookups and inflated views see the fragment's component. The injected flag keeps
 * injection to a single run even though both onAttach overloads may fire.
 */
package com.ixdevia.abookpro.bookslist.view.books;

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

public abstract class Hilt_BooksListFragment extends Fragment implements ComponentManagerHolder {
    /**
     * Created on first need by ensureContextWrapper and reused afterwards.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void ensureContextWrapper() {
        if (this.componentContext == null) {
            // The wrapper and disableGetContext are set together from the same host context, and
            // only while componentContext is still null.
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
        ((BooksListFragmentInjector) generatedComponent()).injectBooksListFragment((BooksListFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapped context makes views inflated for this fragment
        // receive the fragment-scoped context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets this unsynchronized check see a fully built manager, and the
        // second check inside the lock keeps racing threads from creating two managers.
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
        // If a wrapper already exists, it must belong to the activity now attaching; otherwise
        // checkState throws with the message given.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((BooksListFragmentInjector) generatedComponent()).injectBooksListFragment((BooksListFragment) this);
    }

    public Hilt_BooksListFragment() {
    }

    /**
     * Passes the layout ID to Fragment, which inflates it as this fragment's view.
     */
    public Hilt_BooksListFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // With no host context this returns null unless disableGetContext is set; in that case it
        // goes on and returns the existing or a newly created wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment's standard factory is passed to HiltViewModelFactories, and whatever
        // factory it returns is used for this fragment's view models.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
