package com.ixdevia.abookpro.player.general;

import listeners.InjectionCallback;

/**
 * Bridges the readiness callback to injection; repeat onReady calls do nothing once the activity
 * is injected.
 */
public final class PlayerActivityInjectCallback implements InjectionCallback {

    public final Hilt_PlayerActivity activity;

    public PlayerActivityInjectCallback(Hilt_PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    // listeners.InjectionCallback
    public final void onReady() {
        activity.injectIfNecessary();
    }

}
