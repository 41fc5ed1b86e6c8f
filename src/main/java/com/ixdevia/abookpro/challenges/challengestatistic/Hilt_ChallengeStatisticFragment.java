/*
 * Base fragment that connects the challenge statistic screen to Hilt. The constructor that takes a
 * layout id always passes the statistic layout to Fragment. A context wrapper is built on attach,
 * and getContext and the layout inflater both go through it. The first attach casts the component
 * to the statistic injector and calls it once. The component manager is created lazily under a
 * lock and shared by every caller, and view models come from a factory bound to this fragment.
 */
package com.ixdevia.abookpro.challenges.challengestatistic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentManagerHolder;
import app.flags.FragmentGetContextFlag;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import viewmodel.HiltViewModelFactories;

public abstract class Hilt_ChallengeStatisticFragment extends Fragment implements ComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked read in generatedComponent sees a manager another thread
     * created under the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the injector call, so a second attach through either overload does not inject
     * again.
     */
    public boolean injected = false;
    /**
     * When true, getContext keeps returning the wrapper after the host context is cleared.
     */
    public boolean isHiltContext;

    public Hilt_ChallengeStatisticFragment() {
        super();
    }

    public Hilt_ChallengeStatisticFragment(int contentLayoutId) {
        // The statistic layout is always used; the passed id is ignored.
        super(com.ixdevia.abookpro.R.layout.fragment_challenge_statistic);
    }

    @Override
    public final Context getContext() {
        // Before the first attach there is no host context and no flag, so null is returned just
        // as Fragment would.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        // The first wrapper is kept for the life of the instance, and onAttach(Activity) compares
        // against it.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is taken from the host context when the wrapper is made, so it is never
            // true while the wrapper is null.
            isHiltContext = FragmentGetContextFlag.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A wrapper from an earlier attach must belong to the same activity, otherwise checkState
        // throws with the message below.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The cast needs the component to implement the statistic injector, otherwise it
            // throws ClassCastException.
            ChallengeStatisticInjector injector = (ChallengeStatisticInjector) generatedComponent();
            ChallengeStatisticFragment fragment = (ChallengeStatisticFragment) this;
            injector.injectChallengeStatistic();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same steps as the Activity overload, without the check that the activity is unchanged.
        initContextWrapper();
        if (!injected) {
            injected = true;
            ChallengeStatisticInjector injector = (ChallengeStatisticInjector) generatedComponent();
            ChallengeStatisticFragment fragment = (ChallengeStatisticFragment) this;
            injector.injectChallengeStatistic();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking, so only one manager is created even if several threads race
        // here.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the default factory to Hilt as the delegate, so view models are resolved against
        // this fragment's component.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a fragment wrapper, so views inflated here reach the same
        // component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
