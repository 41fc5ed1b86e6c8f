/*
 * Gives the push messaging service a lazily built Dagger service component. onCreate, which
 * subclasses cannot override, injects dependencies once before FirebaseMessagingService's own
 * onCreate runs.
 */
package com.ixdevia.abookpro.push;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import components.ComponentManagerHolder;

public abstract class Hilt_MessagingService extends FirebaseMessagingService implements ComponentManagerHolder {

    public final Object componentLock = new Object();
    public volatile ServiceComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field and second null check under the lock make sure only one manager is
        // ever created, even with concurrent callers.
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
    public final void onCreate() {
        // The flag is set before injecting, so injection happens once; the cast requires the
        // instance to be a MessagingService.
        if (!injected) {
            injected = true;
            ((MessagingServiceInjector) generatedComponent()).inject((MessagingService) this);
        }
        super.onCreate();
    }

}
