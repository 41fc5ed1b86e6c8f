/*
 * Connects FeedbackFilterFragment to Hilt dependency injection. The first attach wraps the base
 * context in a Hilt fragment context and builds the component lazily through generatedComponent.
 * It then injects the fragment once through FeedbackFilterFragmentInjector. getContext returns
 * that wrapper, onGetLayoutInflater clones the inflater around one, and
 * getDefaultViewModelProviderFactory routes through Hilt. State shared across these calls is the
 * wrapper, the manager and the injected flag, and both onAttach overloads build the wrapper before
 * injecting.
 */
package com.ixdevia.abookpro.feedbacks.filter;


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

public abstract class Hilt_FeedbackFilterFragment extends Fragment implements ComponentManagerHolder {
    /**
     * Created by the first ensureComponentContext call and kept afterwards, since later calls see
     * it as non-null.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injection so that it happens at most once per instance, whichever onAttach overload
     * runs.
     */
    public boolean injected = false;
    /**
     * Stays false until the wrapper is built. From then on it decides whether getContext keeps
     * returning the wrapper once the base context is gone.
     */
    public boolean isContextSafe;

    public Hilt_FeedbackFilterFragment() {
    }

    public Hilt_FeedbackFilterFragment(int i) {
        super(i);
    }

    @Override
    public final Context getContext() {
        // With no base context, this returns null unless the flag was enabled when the wrapper was
        // built. In that case the cached wrapper is returned.
        if (super.getContext() == null && !isContextSafe) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    /**
     * Captures the base context only once, so a later attach keeps the first wrapper. The Activity
     * overload checks that this wrapper belongs to the same activity.
     */
    private void ensureComponentContext() {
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
            ((FeedbackFilterFragmentInjector) generatedComponent()).injectFeedbackFilterFragment((FeedbackFilterFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // Marks the callback as handled (what Fragment.onAttach(Activity) does).
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext;
        // Throws if a wrapper already exists and points to a different activity than the one now
        // attaching, which happens when the fragment outlives its host and is re-attached.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((FeedbackFilterFragmentInjector) generatedComponent()).injectFeedbackFilterFragment((FeedbackFilterFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflating through this cloned inflater gives views a context wrapped for this fragment.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Checks the volatile field without locking, then again inside the lock. This way only one
        // FragmentComponentManager is ever stored, even with concurrent callers.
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
