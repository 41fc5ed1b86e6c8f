/*
 * Connects CommentEditorFragment to Hilt dependency injection. On attach, the host context is
 * wrapped once in a Hilt fragment context. The fragment's component is built lazily by
 * generatedComponent, then cast to CommentEditorInjector to inject the fragment a single time.
 * getContext returns that same wrapper, the layout inflater is cloned around a wrapper, and the
 * default ViewModel factory is routed through Hilt. Both onAttach overloads call
 * ensureComponentContext before injecting, so the wrapper exists by the time the component is
 * used.
 */
package com.ixdevia.abookpro.feedbacks.editor;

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

public abstract class Hilt_CommentEditorFragment extends Fragment implements ComponentManagerHolder {
    /**
     * Built on the first ensureComponentContext call and then reused for the fragment's lifetime.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so a later onAttach through either overload does not inject a second
     * time.
     */
    public boolean injected = false;
    /**
     * Read from a flag on the base context when the wrapper is first built. getContext uses it to
     * decide what to return while detached.
     */
    public boolean isContextSafe;

    public Hilt_CommentEditorFragment() {
    }

    public Hilt_CommentEditorFragment(int i) {
        super(i);
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is off. Because the flag is
        // set only after the wrapper exists, a true flag means the cached wrapper is returned even
        // after detach.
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
            // Casts the component to the injector interface and this to CommentEditorFragment.
            // This class therefore works only as that fragment's superclass.
            injected = true;
            ((CommentEditorInjector) generatedComponent()).injectCommentEditorFragment((CommentEditorFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // Marks the callback as handled (what Fragment.onAttach(Activity) does).
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext;
        // Throws when a wrapper already exists for a different activity, meaning the fragment was
        // kept and re-attached to a new host. The Context overload makes no such check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((CommentEditorInjector) generatedComponent()).injectCommentEditorFragment((CommentEditorFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned into a Hilt wrapper so that views inflated for this fragment can
        // reach its component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile read skips the lock once the manager exists, and
        // the second check under the lock stops two threads from each creating a manager.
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
