/*
 * Hilt_PlayerActivity casts its generated component to this type and calls inject from
 * injectIfNecessary.
 */
package com.ixdevia.abookpro.player.general;

public interface PlayerActivityInjector {
    void inject(PlayerActivity activity);
}
