/*
 * Gives SleepTimerDialog, a Material bottom sheet, its Hilt wiring. The first attach builds a
 * context wrapper, lazily creates a FragmentComponentManager, and passes the dialog to
 * SleepTimerDialogInjector.inject. The same wrapper backs getContext and the inflater clone, so
 * views and callers share one context. An injected flag shared by both onAttach overloads keeps
 * injection to one call per instance.
 */
package com.ixdevia.abookpro.bookinfo.sleeptimer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentManagerHolder;
import app.flags.FragmentGetContextFlag;
import viewmodel.HiltViewModelFactories;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_SleepTimerDialog extends BottomSheetDialogFragment implements ComponentManagerHolder {

    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean getContextFixEnabled;

    /**
     * Volatile so that a manager written under the lock is seen fully built by threads that skip
     * the lock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock;
    /**
     * Set first, so injection runs only once even when both attach overloads run.
     */
    public boolean injected;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SleepTimerDialogInjector) generatedComponent()).inject((SleepTimerDialog) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's context ties inflated views to this dialog's component.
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
        // Each call after the first returns the component from the same manager instance.
        return this.componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only on the first call; the wrapper and the flag stay as captured even if the
            // host later changes.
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
        // The wrapper is never reset, so a second attach to a different activity fails this check
        // rather than keeping a stale host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SleepTimerDialogInjector) generatedComponent()).inject((SleepTimerDialog) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before any attach the flag is false and the base context null, so this returns null;
        // after an attach with the flag on, the kept wrapper comes back even when detached.
        if (super.getContext() == null && !this.getContextFixEnabled) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public Hilt_SleepTimerDialog() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public Hilt_SleepTimerDialog(int contentLayoutId) {
        // The layout id goes straight to the base sheet's constructor.
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }
}
