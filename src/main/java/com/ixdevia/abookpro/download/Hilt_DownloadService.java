/*
 * Base service that builds its dependency component lazily and injects itself into it once, during
 * onCreate. generatedComponent creates the ServiceComponentManager on first use and then delegates
 * to it. onCreate casts that component to DownloadServiceComponent and passes this service cast to
 * DownloadService, so the concrete subclass must be DownloadService.
 */
package com.ixdevia.abookpro.download;

import android.app.Service;

import components.ComponentManagerHolder;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class Hilt_DownloadService extends Service
        implements ComponentManagerHolder {
    public volatile ServiceComponentManager componentManager;

    // Lock used to prevent race condition on holder while initializing it
    public final Object componentLock = new Object();

    // Boolean flag used ensures injection happens just once
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside stops two threads from each creating a manager.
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
        if (!injected) {
            injected = true;
            ((DownloadServiceComponent) generatedComponent()).inject((DownloadService) this);
        }
        // Injection runs before super.onCreate, so the injected state is already set when the
        // platform's creation work runs.
        super.onCreate();

    }
}
