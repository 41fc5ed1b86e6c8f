/*
 * Gives the media service one lazily built Dagger service component. onCreate injects the
 * service's dependencies once, before the superclass's onCreate runs, so injected fields are
 * already set when it runs.
 */
package com.ixdevia.abookpro.player.general;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import components.ComponentManagerHolder;

public abstract class Hilt_MediaService extends AbookMediaService implements ComponentManagerHolder {

    public final Object componentLock = new Object();
    public volatile ServiceComponentManager componentManager;
    public boolean injected = false;

    @Override
    // hilt.ComponentManagerHolder
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: the lock is taken only while the manager is
        // unset, and the second check stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // injected is set before inject, so only the first onCreate on this instance injects; the
        // cast fails unless the object is a MediaService.
        if (!injected) {
            injected = true;
            ((MediaServiceInjector) generatedComponent()).inject((MediaService) this);
        }
        super.onCreate();
    }

}
