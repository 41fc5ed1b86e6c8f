/*
 * Gives PlaylistDialog, a bottom sheet built from a binding inflater, its Hilt wiring. On the
 * first attach it builds a context wrapper around the host context, lazily creates one
 * FragmentComponentManager, and asks the resulting component to inject. The same wrapper is
 * returned from getContext and is used to clone the layout inflater. Both attach overloads share
 * the injected flag, the wrapper and the manager, and view models come from a Hilt factory layered
 * over the default one.
 */
package com.ixdevia.abookpro.bookinfo.portrait.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import com.ixdevia.abookpro.core.dialogs.BaseBottomSheetFragment;

import binding.BindingRoot;
import components.ComponentManagerHolder;
import app.flags.FragmentGetContextFlag;
import viewmodel.HiltViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import kotlin.jvm.functions.Function3;

/**
 * T is the binding type that the constructor's inflater function produces.
 */
public abstract class Hilt_PlaylistDialog<T extends BindingRoot> extends BaseBottomSheetFragment<T> implements ComponentManagerHolder {

    /**
     * Built once from the host context and never cleared, so later attaches reuse it and the
     * activity check in onAttach(Activity) compares against it.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean getContextFixEnabled;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock;

    /**
     * Set before inject runs, so a second attach or the other onAttach overload never injects
     * twice.
     */
    public boolean injected;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            PlaylistDialogInjector injector = (PlaylistDialogInjector) generatedComponent();
            // Fails fast if this instance is not a PlaylistDialog.
            PlaylistDialog dialog = (PlaylistDialog) this;
            injector.inject();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning into a wrapper tied to this fragment lets views inflated here resolve through
        // this fragment's component, not only the activity's.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lock: the outer test skips locking once the manager exists, and the inner
        // test stops two threads from each creating one.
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
            this.getContextFixEnabled = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before the first attach the flag is still false and the base context is null, so this
        // returns null; after an attach with the flag on, a detached fragment still gets the kept
        // wrapper.
        if (super.getContext() == null && !this.getContextFixEnabled) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    public Hilt_PlaylistDialog(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T> bindingInflater) {
        super(bindingInflater);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
        // Because the wrapper is never reset, attaching this instance to a second activity fails
        // this state check, while a first attach or a reattach to the same activity passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            PlaylistDialogInjector injector = (PlaylistDialogInjector) generatedComponent();
            // Fails fast if this instance is not a PlaylistDialog.
            PlaylistDialog dialog = (PlaylistDialog) this;
            injector.inject();
        }
    }
}
