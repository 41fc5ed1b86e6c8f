/*
 * Hilt_StopSleepTimerDialog casts its component to this and calls inject on first attach.
 */
package com.ixdevia.abookpro.bookinfo.sleeptimer;

public interface StopSleepTimerDialogInjector {
    void inject();
}
