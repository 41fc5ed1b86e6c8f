/*
 * Gives BookInfoFragment its Hilt wiring as a plain Fragment. The first attach wraps the host
 * context, creates a FragmentComponentManager under a lock, and injects the fragment through the
 * component cast to BookInfoFragmentInjector. Both onAttach overloads share one injected flag, so
 * injection runs once per instance. getContext and the cloned layout inflater both hand out the
 * same wrapper.
 */
package com.ixdevia.abookpro.bookinfo.portrait.views;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixdevia.abookpro.R;

import components.ComponentManagerHolder;
import app.flags.FragmentGetContextFlag;
import viewmodel.HiltViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_BookInfoFragment extends Fragment implements ComponentManagerHolder {

    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean getContextFixEnabled;

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock;
    /**
     * Flipped before inject is called, which keeps both attach paths from injecting a second time.
     */
    public boolean injected;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach has already run, so super.getContext() is the host context when the
        // wrapper is first built.
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((BookInfoFragmentInjector) generatedComponent()).inject((BookInfoFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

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

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, from the same context as the wrapper; later calls change
            // neither value.
            this.getContextFixEnabled = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
        // The kept wrapper must resolve to the same activity; reusing this instance under a
        // different activity fails here instead of injecting against the old host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((BookInfoFragmentInjector) generatedComponent()).inject((BookInfoFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // The flag starts false, so before any attach this returns null; once set, the kept
        // wrapper is returned even when the base context is gone.
        if (super.getContext() == null && !this.getContextFixEnabled) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public Hilt_BookInfoFragment() {
        // The lock must exist before any call to generatedComponent, which synchronizes on it.
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public Hilt_BookInfoFragment(int contentLayoutId) {
        super(R.layout.fragment_book_info);
        this.componentManagerLock = new Object();
        this.injected = false;
    }
}
