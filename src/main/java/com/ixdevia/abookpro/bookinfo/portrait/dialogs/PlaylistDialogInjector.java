/*
 * Hilt_PlaylistDialog casts its component to this and calls inject on first attach.
 */
package com.ixdevia.abookpro.bookinfo.portrait.dialogs;

public interface PlaylistDialogInjector {
    void inject();
}
