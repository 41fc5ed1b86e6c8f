/*
 * Handles clicks for eight indexed actions plus a fallback, picking the action by index and
 * casting target to the type that action expects. Most branches only forward to the target by
 * navigating up, accepting, invoking a stored callback, or logging and opening a URL. The
 * sleep-timer branch has its own logic: it reads the seek bar, schedules a delayed WorkManager job
 * and then tells the dialog's view model. A target whose type does not match its index throws
 * ClassCastException when clicked.
 */
package com.ixdevia.abookpro.bookinfo.info

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import callback.CallbackHolder
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.sleeptimer.SleepTimerDialog
import com.ixdevia.abookpro.challenges.profile.ProfileFragment
import com.ixdevia.abookpro.core.fragment.openUrl
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import com.ixdevia.abookpro.main.MainActivity
import com.ixdevia.abookpro.main.dialogs.UserAgreementBottomSheetDialog
import com.ixdevia.abookpro.mybooks.sort.LocalBooksSortFragment
import com.ixdevia.abookpro.player.sleeptimer.SleepTimerWorker
import com.ixdevia.abookpro.settings.SettingFragment
import com.ixdevia.abookpro.subscriptions.dialogs.trial.TrialBottomSheetDialog
import java.util.concurrent.TimeUnit

class BookInfoMainClickListener(val target:Any,val index:Int):View.OnClickListener {
    override fun onClick(v:View?) {
        when(index){
            7->(target as SettingFragment).run {
                analyticManager.logEvent("FEEDBACK_FOR_APP_CLICKED")
                // The store page URL is read from the play_market_site resource after the click is
                // logged.
                val uri = getString(R.string.play_market_site)
                openUrl(uri)
            }
            4->(target as MainActivity).onBackPressed()
            2->(target as ProfileFragment).run {
                navigator.navigateWithDirections(ActionOnlyNavDirections(R.id.toChoseGenres), null)
            }
            5->(target as UserAgreementBottomSheetDialog).run {
                viewModel.accept()
            }
            3->(target as CallbackHolder).run {
                // Runs whatever function the holder stores and does nothing else.
                callback.invoke()
            }
            6->(target as LocalBooksSortFragment).navigator.navigateUp()
            1->(target as SleepTimerDialog).run {
                // The seek bar value is treated as minutes. For example, progress 20 gives a
                // worker delay of 20 minutes and a call to startSleepTimer(20).
                val currentProgress = binding.seekBar.progress.toLong()

                // With a null context no work is scheduled, and a progress of 0 also skips
                // scheduling.
                context?.let { ctx ->
                    if (currentProgress > 0) {
                        // Schedules the sleep timer worker after the chosen number of minutes
                        val workRequest = OneTimeWorkRequestBuilder<SleepTimerWorker>()
                            .setInitialDelay(currentProgress, TimeUnit.MINUTES)
                            .addTag("SLEEP_TIMER_WORKER")
                            .build()

                        WorkManager.getInstance(ctx).apply {
                            // Cancelling by the same tag before enqueueing makes a new choice
                            // replace any pending timer instead of adding a second one.
                            cancelAllWorkByTag("SLEEP_TIMER_WORKER")
                            enqueue(workRequest)
                        }
                    }
                }

                // Runs for every progress value, including 0 and the null-context case.
                viewModel.startSleepTimer(currentProgress)
            }
            0->(target as BookInfoNewFragment).navigator.navigateUp()


            else->(target as TrialBottomSheetDialog).run {
                // Reached for any index outside 0–7. The event is logged before the monthly
                // purchase starts through the view model.
                analyticsManager.logEvent("Trial_month_sub_a")
                viewModel.buyMonth()
            }

        }
    }



}
