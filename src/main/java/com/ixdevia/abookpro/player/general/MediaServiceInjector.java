/*
 * Hilt_MediaService casts its generated component to this type and calls inject once in onCreate.
 */
package com.ixdevia.abookpro.player.general;

public interface MediaServiceInjector {
    void inject(MediaService mediaService);
}
