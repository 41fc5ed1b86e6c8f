/*
 * Serves as the base class of a Hilt-injected fragment. It wraps the fragment's context in a Hilt
 * context wrapper, creates the fragment component lazily and injects the subclass's members once
 * while attaching. Both attach overloads run injectIfNecessary to prepare the wrapper, then inject
 * through generatedComponent. getContext and onGetLayoutInflater return wrapped contexts, and
 * getDefaultViewModelProviderFactory sends view model creation through Hilt.
 */
package com.ixdevia.abookpro.challenges;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.flags.FragmentGetContextFlag;
import viewmodel.HiltViewModelFactories;

public abstract class Hilt_FragmentMainChallenges extends Fragment implements ComponentManagerHolder {
    /**
     * Built a single time by injectIfNecessary from the base context and returned by getContext
     * afterwards. It stays null until injectIfNecessary first runs.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager that another
     * thread has fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Read from FragmentGetContextFlag when the wrapper is built. While false, getContext answers
     * null whenever the base context is absent.
     */
    public boolean disableGetContextFix;
    /**
     * Limits injection to one run, although both attach overloads attempt it.
     */
    public boolean injected = false;

    public Hilt_FragmentMainChallenges() {
    }

    /**
     * Passes the layout id on to Fragment's content-layout constructor.
     */
    public Hilt_FragmentMainChallenges(int i) {
        super(i);
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach(context) may call onAttach(Activity) when the host has an activity, and
        // that call injects first. In that case the injected flag makes the steps below do
        // nothing.
        super.onAttach(context);
        injectIfNecessary();
        if (!this.injected) {
            this.injected = true;
            ((FragmentMainChallengesInjector) generatedComponent()).injectFragmentMainChallenges((FragmentMainChallenges) this);
        }
    }

    @Override
    public final Context getContext() {
        // While the flag is false, an unattached fragment with no base context gets null rather
        // than the wrapper. When it is true, the wrapper is built or reused anyway.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNecessary();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Every call wraps the inflater in a fresh context wrapper instead of using
        // componentContext, so views inflated this way see a context bound to this fragment.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void injectIfNecessary() {
        // Only the first call creates the wrapper and reads the flag, and later calls are no-ops.
        // The flag thus reflects the context present at that moment.
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFlag.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test avoids the lock once a manager exists, and the
        // inner test keeps two threads that both saw null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        // Marks the base attach call as made
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // Any wrapper from an earlier attach must resolve to this same activity, or checkState
        // throws. That wrapper, and the members injected with it, belong to the earlier activity,
        // and the injected flag prevents another injection.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
        // The flag is set before the component call. The component has to implement
        // FragmentMainChallengesInjector and this object has to be a FragmentMainChallenges, or a
        // cast throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((FragmentMainChallengesInjector) generatedComponent()).injectFragmentMainChallenges((FragmentMainChallenges) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Gives Hilt the default factory as the fallback for view models that Hilt does not
        // provide.
        return HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
