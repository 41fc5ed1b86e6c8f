/*
 * Turns one-shot player events into UI actions on the player fragment: success or error snackbars,
 * collapsing or expanding the player, and sleep-timer dialogs. Collection is tied to the host
 * fragment's lifecycle. It starts when the host reaches STARTED, is cancelled when the host drops
 * below that state, and starts again on the next start. Snackbars attach to the player fragment's
 * own view, while dialogs go through its parent fragment manager.
 */
package com.ixdevia.abookpro.bookinfo.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.sleeptimer.SleepTimerDialog
import com.ixdevia.abookpro.bookinfo.sleeptimer.SleepTimerDialogBottomSheet
import com.ixdevia.abookpro.bookinfo.sleeptimer.StopSleepTimerDialog
import com.ixdevia.abookpro.bookinfo.sleeptimer.StopSleepTimerDialogBottomSheet
import com.ixdevia.abookpro.core.fragment.showErrorSnackbar
import com.ixdevia.abookpro.core.fragment.showSuccessSnackbar
import kotlinx.coroutines.flow.Flow
import device.DeviceUtils

internal suspend fun NewPlayerFragment.collectPlayerEvents(
    host: Fragment,
    flow: Flow<PlayerViewModel.PlayerEvent>
) {
    // repeatOnLifecycle suspends until the host is destroyed, so the calling coroutine does not
    // return while the host lives, and each restart collects the flow again from the beginning.
    host.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { state ->
            // Wait until the host fragment's view exists
            while (host.view == null);
            when (state) {
                PlayerViewModel.PlayerEvent.ReportSent -> {
                    showSuccessSnackbar(R.string.report_sent_success, this@collectPlayerEvents.view)
                }
                PlayerViewModel.PlayerEvent.BookmarkCreated -> {
                    showSuccessSnackbar(R.string.bookmark_added, this@collectPlayerEvents.view)
                }
                PlayerViewModel.PlayerEvent.CollapsePlayer -> {
                    hidePlayer()
                }
                PlayerViewModel.PlayerEvent.ExpandPlayer -> {
                    showPlayer()
                }
                PlayerViewModel.PlayerEvent.SleepTimerOn -> {
                    // A null context means the fragment is detached; return@collect skips only
                    // this event and collection continues with the next one.
                    val ctx = context ?: return@collect
                    val isTablet = DeviceUtils.isTablet(ctx)
                    val fragmentManager = parentFragmentManager
                    // Tablets get a dialog and phones a bottom sheet, each shown under its own TAG
                    // in the parent fragment manager.
                    if (isTablet) {
                        StopSleepTimerDialog().show(
                            fragmentManager,
                            StopSleepTimerDialog.TAG
                        )
                    } else {
                        StopSleepTimerDialogBottomSheet().show(
                            fragmentManager,
                            StopSleepTimerDialogBottomSheet.TAG
                        )
                    }
                }
                // This branch follows the same tablet rule and early exit as SleepTimerOn.
                PlayerViewModel.PlayerEvent.SleepTimerOff -> {
                    val ctx = context ?: return@collect
                    val isTablet = DeviceUtils.isTablet(ctx)
                    val fragmentManager = parentFragmentManager
                    if (isTablet) {
                        // When the timer is off, the set-timer dialog is shown instead of the
                        // stop-timer one.
                        SleepTimerDialog().show(fragmentManager, SleepTimerDialog.TAG)
                    } else {
                        SleepTimerDialogBottomSheet().show(
                            fragmentManager,
                            SleepTimerDialogBottomSheet.TAG
                        )
                    }
                }
                PlayerViewModel.PlayerEvent.TransferCompleted -> {
                    showErrorSnackbar(R.string.error_feedback_title, this@collectPlayerEvents.view)
                }
            }
        }
    }
}
