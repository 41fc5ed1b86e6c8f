/*
 * Base for the subscriptions bottom sheet that links the fragment to a Hilt component and requests
 * injection on attach. Each onAttach overload first builds a wrapped context through
 * initializeComponentContext. Then, guarded by the injected flag, it casts the lazily built
 * component to BuySubscriptionsBottomSheetDialogInjector and injects this instance as a
 * BuySubscriptionsBottomSheetDialog. getContext and onGetLayoutInflater hand out that wrapper
 * instead of the raw host context. The wrapper, the flag and the component manager are instance
 * state that this class never resets.
 */
package com.ixdevia.abookpro.subscriptions.dialogs.subscriptions;

import android.app.Activity;
import viewmodel.HiltViewModelFactories;
import app.flags.FragmentGetContextFlag;
import components.ComponentManagerHolder;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_BuySubscriptionsBottomSheetDialog extends BottomSheetDialogFragment
        implements ComponentManagerHolder {
    public Hilt_BuySubscriptionsBottomSheetDialog() {}

    /**
     * Set before inject runs and never cleared, so whichever onAttach overload fires first
     * performs the injection and the other skips it; an instance is injected at most once.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((BuySubscriptionsBottomSheetDialogInjector) generatedComponent()).inject((BuySubscriptionsBottomSheetDialog) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // componentContextWrapper is never reset here, so reattaching to a different activity
        // fails this check with IllegalStateException. The first attach passes because the wrapper
        // is still null.
        Preconditions.checkState(componentContextWrapper == null
                        || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((BuySubscriptionsBottomSheetDialogInjector) generatedComponent()).inject((BuySubscriptionsBottomSheetDialog) this);
        }
    }

    public Hilt_BuySubscriptionsBottomSheetDialog(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper as its context means views inflated through it see
        // the fragment's component context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field allows a lock-free read once it is set, and
        // the lock ensures that concurrent first calls create only one FragmentComponentManager.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();

    public final void initializeComponentContext() {
        if (componentContextWrapper == null) {
            Context base = super.getContext();
            componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(base, this);
            hasBaseContext = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null whenever the host context is null, unless hasBaseContext was true when the
        // wrapper was built. In that case the wrapper already exists, so the call below does
        // nothing and the old wrapper is returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initializeComponentContext();
        return componentContextWrapper;
    }

    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

    public boolean hasBaseContext;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
