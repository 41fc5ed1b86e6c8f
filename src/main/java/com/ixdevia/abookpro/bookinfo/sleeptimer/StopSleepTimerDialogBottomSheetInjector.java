/*
 * Hilt_StopSleepTimerDialogBottomSheet casts its component to this and calls inject on first
 * attach.
 */
package com.ixdevia.abookpro.bookinfo.sleeptimer;

public interface StopSleepTimerDialogBottomSheetInjector {
    void inject();
}
