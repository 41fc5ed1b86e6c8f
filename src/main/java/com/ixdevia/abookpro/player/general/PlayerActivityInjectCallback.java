/*
 * Registered by Hilt_PlayerActivity's constructor; when the context becomes available it calls
 * injectIfNecessary, which injects at most once per activity instance.
 */
package com.ixdevia.abookpro.player.general;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class PlayerActivityInjectCallback implements OnContextAvailableListener {

    public final Hilt_PlayerActivity activity;

    public PlayerActivityInjectCallback(Hilt_PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.injectIfNecessary();
    }

}
