/*
 * Connects LimitIncreasedDialog, a plain DialogFragment, to Hilt. The first attach wraps the host
 * context, a fragment component is built on demand, and that component, cast to
 * LimitIncreasedDialogInjector, injects the subclass's members. getContext and the layout inflater
 * both hand out the wrapper, and view models are created through a Hilt factory. Code in the
 * subclass can use injected members only after onAttach.
 */
package com.ixdevia.abookpro.rewards.limits.limitIncreased;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import components.ComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixdevia.abookpro.R;

import app.flags.FragmentGetContextFlag;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import viewmodel.HiltViewModelFactories;

/** Hilt base class that injects {@link LimitIncreasedDialog} when it is attached. */
public abstract class Hilt_LimitIncreasedDialog
        extends DialogFragment implements ComponentManagerHolder {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Copied from FragmentGetContextFlag when the wrapper is made; when true, getContext returns
     * that wrapper even after the host context becomes null.
     */
    public boolean contextFixDisabled;
    /**
     * Volatile keeps the lock-free read in generatedComponent from seeing a partly constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set ahead of the injector call, so repeated attaches never inject the same instance again.
     */
    public boolean injected;

    public Hilt_LimitIncreasedDialog() {
        this.componentLock             = new Object();
        this.injected                  = false;
    }

    /** The argument is ignored; the layout is always the limit-increased dialog. */
    public Hilt_LimitIncreasedDialog(int layoutId) {
        super(R.layout.dialog_limit_increased);
        this.componentLock             = new Object();
        this.injected                  = false;
    }

    @Override
    public final Object generatedComponent() {
        // Only the first caller, under the lock, creates the manager; later calls reuse it.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void inject() {
        // Creates the wrapper and reads the flag once; the injector itself is called from
        // onAttach.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the default factory and keeps it as the delegate.
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // With no wrapper yet the check passes; afterwards the passed activity must match the
        // wrapper's, or checkState throws.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!this.injected) {
            this.injected = true;
            ((LimitIncreasedDialogInjector) generatedComponent()).injectLimitIncreasedDialog((LimitIncreasedDialog) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Skips the activity check; since the super call can reach onAttach(Activity), the
        // injected flag keeps injection to a single run.
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            ((LimitIncreasedDialogInjector) generatedComponent()).injectLimitIncreasedDialog((LimitIncreasedDialog) this);
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach super.getContext() is null; a false flag yields null, a true one
        // the wrapper created earlier.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        inject();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone get the wrapper as their context, so they can reach
        // the fragment's component.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
