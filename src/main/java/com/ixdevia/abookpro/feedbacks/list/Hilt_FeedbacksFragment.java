/*
 * Connects FeedbacksFragment to Hilt dependency injection. When the fragment attaches, it wraps
 * the base context once in a Hilt fragment context. It then gets the component from a lazily made
 * FragmentComponentManager and injects the fragment through FeedbacksFragmentInjector, guarded by
 * a flag so this happens only once. The same wrapper serves getContext and the cloned layout
 * inflater, and ViewModels are created through Hilt's fragment factory.
 */
package com.ixdevia.abookpro.feedbacks.list;

import android.app.Activity;
import viewmodel.HiltViewModelFactories;
import components.ComponentManagerHolder;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.flags.FragmentGetContextFlag;

public abstract class Hilt_FeedbacksFragment extends Fragment implements ComponentManagerHolder {
    /**
     * Null until ensureComponentContext runs, and not replaced afterwards.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Flipped to true just before injection, so that repeated or paired onAttach calls inject
     * once.
     */
    public boolean injected = false;
    /**
     * Assigned together with the wrapper. It lets getContext keep answering with the wrapper after
     * the base context has gone.
     */
    public boolean isContextSafe;

    public Hilt_FeedbacksFragment() {
    }

    public Hilt_FeedbacksFragment(int i) {
        super(i);
    }

    @Override
    public final Context getContext() {
        // Gives null when detached and the flag is off. If the flag is on, the wrapper must
        // already exist, because the flag is only set after the wrapper is built, so it is
        // returned.
        if (super.getContext() == null && !isContextSafe) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isContextSafe = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((FeedbacksFragmentInjector) generatedComponent()).injectFeedbacksFragment((FeedbacksFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // Marks the callback as handled (what Fragment.onAttach(Activity) does).
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext;
        // Only this overload checks that an existing wrapper belongs to the attaching activity. A
        // mismatch throws instead of reusing a wrapper tied to the old activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((FeedbacksFragmentInjector) generatedComponent()).injectFeedbacksFragment((FeedbacksFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment receive a context that carries its component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the manager is set. The second check, inside the
        // lock, keeps two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
