/*
 * Builds a bare Intent whose action string comes from the given control action; no component,
 * package or extras are set.
 */
package com.ixdevia.abookpro.player.receivers;

import android.content.Intent;

public final class PlayerControlIntents {
    public static final Intent createIntent(PlayerControlReceiver.Action action) {
        return new Intent(action.getIntentAction());
    }
}
