/*
 * Hilt_SleepTimerDialogBottomSheet casts its component to this and passes itself on first attach.
 */
package com.ixdevia.abookpro.bookinfo.sleeptimer;

public interface SleepTimerDialogBottomSheetInjector {
    void inject(SleepTimerDialogBottomSheet sleepTimerDialogBottomSheet);
}
