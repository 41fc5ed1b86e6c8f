/*
 * Base for the trial bottom sheet that links the fragment to a Hilt component and performs one
 * injection when the fragment attaches. Each onAttach overload wraps the host context through
 * initializeComponentContext. Then, if injected is still false, it casts the lazily created
 * component to TrialBottomSheetDialogInjector and injects this instance as a
 * TrialBottomSheetDialog. getContext, onGetLayoutInflater and the view model factory all work from
 * this one fragment and its wrapper, which persist for the life of the instance.
 */
package com.ixdevia.abookpro.subscriptions.dialogs.trial;

import android.app.Activity;
import viewmodel.HiltViewModelFactories;
import app.flags.FragmentGetContextFlag;
import components.ComponentManagerHolder;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixdevia.abookpro.R;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_TrialBottomSheetDialog extends BottomSheetDialogFragment implements ComponentManagerHolder {
    public Hilt_TrialBottomSheetDialog() {}

    /**
     * Guards both onAttach overloads. Because it is set before injecting and never cleared, the
     * framework calling both overloads still yields a single injection.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((TrialBottomSheetDialogInjector) generatedComponent()).inject((TrialBottomSheetDialog) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is never cleared, so attaching again to a different activity throws
        // IllegalStateException with this message. The same activity, or a first attach, passes.
        Preconditions.checkState(componentContextWrapper == null
                        || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((TrialBottomSheetDialogInjector) generatedComponent()).inject((TrialBottomSheetDialog) this);
        }
    }

    // Always uses the trial bottom sheet layout.
    public Hilt_TrialBottomSheetDialog(int contentLayoutId) {
        super(R.layout.dialog_trial_bottom_sheet);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the component context wrapper as their context instead of the plain
        // inflater context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazy double-checked creation. Volatile makes the fully built manager visible to other
        // threads, and componentLock serializes the first construction.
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
        // Null only while the host has no context and hasBaseContext is false. Otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initializeComponentContext();
        return componentContextWrapper;
    }

    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

    public boolean hasBaseContext;

    /**
     * Gives HiltViewModelFactories.getFragmentFactory this fragment and the superclass's default
     * factory, and returns what it builds.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
