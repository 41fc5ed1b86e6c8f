/*
 * Hilt_SleepTimerDialog casts its component to this and passes itself on first attach.
 */
package com.ixdevia.abookpro.bookinfo.sleeptimer;

public interface SleepTimerDialogInjector {
    void inject(SleepTimerDialog sleepTimerDialog);
}
