/*
 * Connects LimitIncreasedBottomSheetDialog, a Material bottom sheet fragment, to Hilt. On attach
 * it wraps the host context once, builds a fragment component lazily, and has that component, cast
 * to LimitIncreasedBottomSheetInjector, inject the subclass. The same wrapper then backs
 * getContext and the layout inflater, and view models come through a Hilt factory. Injected
 * members are therefore only usable after onAttach has run.
 */
package com.ixdevia.abookpro.rewards.limits.limitIncreased;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import components.ComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixdevia.abookpro.R;

import app.flags.FragmentGetContextFlag;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import viewmodel.HiltViewModelFactories;

/** Hilt base class that injects {@link LimitIncreasedBottomSheetDialog} when it is attached. */
public abstract class Hilt_LimitIncreasedBottomSheetDialog
        extends BottomSheetDialogFragment implements ComponentManagerHolder {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFlag on the first inject; when true, getContext keeps returning
     * the cached wrapper after the host context is gone.
     */
    public boolean contextFixDisabled;
    /**
     * Volatile so the unlocked null check in generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Flipped before the injector call, so each instance is injected at most once.
     */
    public boolean injected;

    public Hilt_LimitIncreasedBottomSheetDialog() {
        this.componentLock             = new Object();
        this.injected                  = false;
    }

    /** The argument is ignored; the layout is always the limit-increased bottom sheet. */
    public Hilt_LimitIncreasedBottomSheetDialog(int layoutId) {
        super(R.layout.dialog_limit_increased_bottom_sheet);
        this.componentLock             = new Object();
        this.injected                  = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller creates the manager, so every call returns
        // the same component.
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
        // Builds the wrapper only on the first call; member injection itself happens in onAttach.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed as the delegate, so Hilt can supply the view models this
        // fragment asks for.
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A first attach has no wrapper yet and passes; a later one must bring the activity the
        // wrapper was built on, or checkState throws.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!this.injected) {
            this.injected = true;
            ((LimitIncreasedBottomSheetInjector) generatedComponent()).injectLimitIncreasedBottomSheetDialog((LimitIncreasedBottomSheetDialog) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // No activity check here; the androidx super call can route through onAttach(Activity),
        // and the injected flag stops the two paths injecting twice.
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            ((LimitIncreasedBottomSheetInjector) generatedComponent()).injectLimitIncreasedBottomSheetDialog((LimitIncreasedBottomSheetDialog) this);
        }
    }

    @Override
    public final Context getContext() {
        // Example: once detached, super.getContext() is null, so this returns null when the flag
        // is false and the earlier wrapper when it is true.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        inject();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A clone bound to a wrapper lets views inflated by this fragment reach its component.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
