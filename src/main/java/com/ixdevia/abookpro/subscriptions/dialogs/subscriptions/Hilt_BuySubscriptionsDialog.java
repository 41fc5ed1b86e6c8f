/*
 * Base for the centered subscriptions dialog that links the fragment to a Hilt component and
 * injects it on attach. Both onAttach overloads build a wrapped context once, then use the
 * injected flag so that only the first of them casts the lazily built component to
 * BuySubscriptionsDialogInjector and injects the concrete BuySubscriptionsDialog. The same wrapper
 * is returned by getContext and used to clone the layout inflater, so views and callers share one
 * component context.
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
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixdevia.abookpro.R;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_BuySubscriptionsDialog extends DialogFragment implements
        ComponentManagerHolder {
    public Hilt_BuySubscriptionsDialog() {}

    /**
     * Flipped to true before the inject call and never reset, which stops the second onAttach
     * overload from injecting a second time.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((BuySubscriptionsDialogInjector) generatedComponent()).inject((BuySubscriptionsDialog) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when no wrapper exists yet. After that, the wrapper's
        // activity must be the one now attaching, or checkState throws IllegalStateException.
        Preconditions.checkState(componentContextWrapper == null
                        || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((BuySubscriptionsDialogInjector) generatedComponent()).inject((BuySubscriptionsDialog) this);
        }
    }

    // Always uses the subscriptions layout.
    public Hilt_BuySubscriptionsDialog(int contentLayoutId) {
        super(R.layout.dialog_subscriptions);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field is read without the lock once set. The second null check inside the
        // lock keeps racing first callers from each building a manager.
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
        // Builds the wrapper only once, so later attaches keep the context from the first attach.
        // hasBaseContext records the flag for the context seen at that moment.
        if (componentContextWrapper == null) {
            Context base = super.getContext();
            componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(base, this);
            hasBaseContext = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and hasBaseContext false, this returns null instead of building a
        // wrapper around a null base.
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
