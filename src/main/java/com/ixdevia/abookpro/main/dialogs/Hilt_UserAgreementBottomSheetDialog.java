/*
 * Base class for the user-agreement bottom sheet that sets up its Hilt component, context and
 * view-model factory. On the first onAttach it lazily creates a FragmentComponentManager and wraps
 * the host context in a FragmentContextWrapper. It then has the component, cast to
 * BottomSheetInjector, inject the dialog, and the injected flag limits that to one call per
 * instance. getContext and the cloned layout inflater both hand out wrapped contexts, and view
 * models are created through HiltViewModelFactories.
 */
package com.ixdevia.abookpro.main.dialogs;

import android.app.Activity;
import viewmodel.HiltViewModelFactories;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import components.ComponentManagerHolder;
import app.flags.FragmentGetContextFlag;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_UserAgreementBottomSheetDialog extends BottomSheetDialogFragment implements ComponentManagerHolder {
    /**
     * Built once by initContextWrapper and reused afterwards; getContext returns it in place of
     * the host context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * volatile so that the unlocked null check in generatedComponent sees a manager fully
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean disableGetContextFix;
    /**
     * Set before injection runs, so a second onAttach through either overload does not inject
     * again.
     */
    public boolean injected;

    public Hilt_UserAgreementBottomSheetDialog() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    // The layout is fixed; the argument is not used.
    public Hilt_UserAgreementBottomSheetDialog(int layoutId) {
        super(com.ixdevia.abookpro.R.layout.dialog_user_agreement_bottom_sheet);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        // Both onAttach overloads share this flag, so whichever runs first performs the injection
        // and the other skips it.
        if(!this.injected) {
            this.injected = true;
            BottomSheetInjector injector = (BottomSheetInjector)this.generatedComponent();
            // Fails early if this is not the dialog the injector serves.
            UserAgreementBottomSheetDialog dialog = (UserAgreementBottomSheetDialog)this;
            injector.injectBottomSheet();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater's context in a new wrapper, so views inflated for this
        // dialog see a Hilt-aware context separate from the one held in contextWrapper.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each creating one.
        if(this.componentManager == null) {
            synchronized(this.componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if(this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when the wrapper is first built, so the flag stays fixed for the life of
            // this instance.
            this.disableGetContextFix = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and disableGetContextFix false, null is returned and no wrapper is
        // built; otherwise the wrapper is created on demand and returned.
        if(super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }

        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        // A wrapper from an earlier attach that resolves to a different activity makes checkState
        // throw IllegalStateException, so an instance cannot be reattached to a new activity.
        if(this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
            sameActivity = false;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if(!this.injected) {
            this.injected = true;
            BottomSheetInjector injector = (BottomSheetInjector)this.generatedComponent();
            // Fails early if this is not the dialog the injector serves.
            UserAgreementBottomSheetDialog dialog = (UserAgreementBottomSheetDialog)this;
            injector.injectBottomSheet();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the factory the superclass would use and passes this fragment, so Hilt-provided
        // view models can be created for it.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
