/*
 * Gives the player activity a lazily built Dagger activity component and injects it once. The
 * constructor registers a callback that runs injection when the activity's context becomes
 * available, which is before the activity's own setup uses injected fields. The default view-model
 * factory is replaced by one that wraps the platform default with Hilt's factory parameters.
 */
package com.ixdevia.abookpro.player.general;

import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.EntryPoints;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentManagerHolder;
import viewmodel.HiltViewModelFactories.InjectingViewModelFactory;
import viewmodel.HiltViewModelFactories;

public abstract class Hilt_PlayerActivity extends AppCompatActivity implements ComponentManagerHolder {

    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public boolean injected = false;

    /**
     * The listener must be added in the constructor so that it is in place before the
     * context-available event fires during creation.
     */
    public Hilt_PlayerActivity() {
        addOnContextAvailableListener(new PlayerActivityInjectCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock once the
        // manager exists.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Guards against repeat injection; the flag is set first, and the cast requires this object to
     * be a PlayerActivity.
     */
    public void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((PlayerActivityInjector) generatedComponent()).inject((PlayerActivity) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The platform's default factory is kept as the delegate, and the Hilt entry point
        // supplies the view-model keys and component builder used to build the wrapping factory.
        ViewModelProvider.Factory delegateFactory = super.getDefaultViewModelProviderFactory();
        HiltViewModelFactories.ActivityEntryPoint entryPoint = (HiltViewModelFactories.ActivityEntryPoint) EntryPoints.get(this, HiltViewModelFactories.ActivityEntryPoint.class);
        HiltViewModelFactories.InternalFactory params = entryPoint.getFactoryParams();
        if (getIntent() != null) {
            getIntent().getExtras();
        }
        delegateFactory.getClass();
        return new InjectingViewModelFactory(params.viewModelKeys, delegateFactory, params.componentBuilder);
    }

}
