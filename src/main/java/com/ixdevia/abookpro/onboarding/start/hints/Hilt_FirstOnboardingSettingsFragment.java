/*
 * Hooks FirstOnboardingSettingsFragment into a Hilt fragment component directly on Fragment. The
 * first attach creates a wrapper context, then lazily builds the component manager and casts its
 * component to SettingsFragmentInjector for a single inject call. getContext returns the wrapper,
 * inflated views carry a wrapper context, and ViewModels come from a Hilt factory.
 */
package com.ixdevia.abookpro.onboarding.start.hints;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import components.ComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.flags.FragmentGetContextFlag;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import viewmodel.HiltViewModelFactories;

public abstract class Hilt_FirstOnboardingSettingsFragment extends Fragment implements ComponentManagerHolder {
    /**
     * Made at most once, under componentLock; volatile for the lock-free null check.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Built on first need by ensureComponentContext and never replaced.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Until the first wrapper is made this is false, so getContext returns null for a null base
     * context.
     */
    public boolean allowNullContext;
    /**
     * Set before inject runs so a repeat attach skips it.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    public Hilt_FirstOnboardingSettingsFragment() {
    }

    /**
     * Hands the layout id to Fragment.
     */
    public Hilt_FirstOnboardingSettingsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Shares the injected flag with the Activity overload, so only the first attach injects, once
     * the wrapper is set.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            SettingsFragmentInjector injector = (SettingsFragmentInjector) this.generatedComponent();
            FirstOnboardingSettingsFragment fragment = (FirstOnboardingSettingsFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be re-attached to a different activity
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // Fails with the message below if a prior wrapper belongs to another activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            SettingsFragmentInjector injector = (SettingsFragmentInjector) this.generatedComponent();
            FirstOnboardingSettingsFragment fragment = (FirstOnboardingSettingsFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The clone is bound to a component wrapper, so views it inflates carry that context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater
                .cloneInContext(
                        (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Example: base context null and flag off returns null; flag on returns the cached wrapper
        // instead.
        if (super.getContext() == null && !allowNullContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    /**
     * Does work only on its first effective call; later calls change nothing.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, from the base context behind the first wrapper.
            allowNullContext = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock so concurrent first calls share one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default ViewModel factory with HiltViewModelFactories and returns the result.
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }
}
