/*
 * Gives StopSleepTimerDialog, a Material bottom sheet, its Hilt wiring. On the first attach it
 * wraps the host context, lazily creates one FragmentComponentManager, checks that the instance is
 * a StopSleepTimerDialog, and calls StopSleepTimerDialogInjector.inject. Both onAttach overloads
 * share the injected flag and the wrapper, so injection happens once and every attach sees one
 * context. getContext and the cloned inflater hand out that wrapper.
 */
package com.ixdevia.abookpro.bookinfo.sleeptimer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import com.ixdevia.abookpro.R;

import components.ComponentManagerHolder;
import app.flags.FragmentGetContextFlag;
import viewmodel.HiltViewModelFactories;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_StopSleepTimerDialog extends BottomSheetDialogFragment implements ComponentManagerHolder {

    /**
     * Built on first attach and kept afterwards, so getContext, the inflater and the attach check
     * all share it.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean getContextFixEnabled;

    /**
     * Volatile so the manager written inside the lock is visible to callers that skip the lock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock;
    /**
     * Set before the component is fetched, so a second attach, from either overload, does nothing
     * here.
     */
    public boolean injected;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            StopSleepTimerDialogInjector injector = (StopSleepTimerDialogInjector) generatedComponent();
            // Fails fast if this instance is not a StopSleepTimerDialog.
            StopSleepTimerDialog dialog = (StopSleepTimerDialog) this;
            injector.inject();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses the wrapper, so views inflated in this dialog resolve through
        // its component.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Only the first caller that finds the manager null, while holding the lock, creates it.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both values come from one read of the base context and stay fixed afterwards.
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
        // A null wrapper passes as a first attach; otherwise the activity behind it must be the
        // one passed in, or the state check fails.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            StopSleepTimerDialogInjector injector = (StopSleepTimerDialogInjector) generatedComponent();
            // Fails fast if this instance is not a StopSleepTimerDialog.
            StopSleepTimerDialog dialog = (StopSleepTimerDialog) this;
            injector.inject();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With the flag still false from construction, an unattached dialog returns null; a set
        // flag returns the kept wrapper instead.
        if (super.getContext() == null && !this.getContextFixEnabled) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public Hilt_StopSleepTimerDialog() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public Hilt_StopSleepTimerDialog(int contentLayoutId) {
        super(R.layout.dialog_stop_sleep_timer_side_sheet);
        this.componentManagerLock = new Object();
        this.injected = false;
    }
}
