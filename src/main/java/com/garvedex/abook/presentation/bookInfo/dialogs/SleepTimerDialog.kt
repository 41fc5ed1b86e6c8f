/*
 * Creates a sleep timer dialog where a circular seek bar picks a number of minutes, echoed live in
 * a label. Setting a positive value replaces any pending timer: work tagged SLEEP_TIMER_WORKER is
 * cancelled and a one-time SleepTimerWorker is enqueued with that delay. The value is also stored
 * in the file-level currentSleep, so the next dialog opens at it. The negative button cancels all
 * pending work with that tag.
 */
package com.garvedex.abook.presentation.bookInfo.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.garvedex.abook.presentation.SleepTimerWorker
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.utils.extensions.buildWitPositiveButtonMargin
import java.util.concurrent.TimeUnit
import me.tankery.lib.circularseekbar.CircularSeekBar

class SleepTimerDialog {

    fun create(context: Context): AlertDialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_sleep_timer, null)
        val builder = AlertDialog.Builder(context, R.style.AppThemeAlertDialog)
            .setView(view)
            .setTitle(context.getString(R.string.sleep_timer))
        // The posted block runs after the synchronous setProgress(30F) below, so the bar ends at
        // the last chosen value rather than 30.
        view.findViewById<CircularSeekBar>(R.id.sbSleepValue).post {
            view.findViewById<CircularSeekBar>(R.id.sbSleepValue).progress =
                currentSleep.toFloat()
        }
        builder.setPositiveButton(context.getString(R.string.dialog_button_set))
        { _, _ ->
            val minutes = view.findViewById<CircularSeekBar>(R.id.sbSleepValue).progress
            // Progress is a float and is truncated, so 0.7 becomes 0 and is ignored without
            // scheduling, cancelling or updating currentSleep, while 45.9 schedules 45 minutes.
            if (minutes.toInt() > 0) {
                val sleepTimerWorkRequest = OneTimeWorkRequestBuilder<SleepTimerWorker>()
                    .setInitialDelay(minutes.toLong(), TimeUnit.MINUTES)
                    .addTag("SLEEP_TIMER_WORKER")
                    .build()
                currentSleep = minutes.toInt()
                // Cancelling before enqueueing keeps at most one sleep timer pending; the new
                // request carries the same tag but is not yet enqueued, so it survives the cancel.
                with(WorkManager.getInstance()) {
                    cancelAllWorkByTag("SLEEP_TIMER_WORKER")
                    enqueue(sleepTimerWorkRequest)
                }
                Toast.makeText(
                    context, String.format(
                        context.getString(R.string.set_player_sleep_timer), minutes.toInt()
                    ), Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Default position and matching label text, set before the posted callback above runs.
        view.findViewById<CircularSeekBar>(R.id.sbSleepValue).setProgress(30F)
        view.findViewById<TextView>(R.id.tvSleepMinutes).text = String.format(
            "%d %s", 30,
            context.getString(R.string.minutes)
        )
        view.findViewById<CircularSeekBar>(R.id.sbSleepValue)
            .setOnSeekBarChangeListener(object : CircularSeekBar.OnCircularSeekBarChangeListener {
                override fun onProgressChanged(
                    circularSeekBar: CircularSeekBar?,
                    progress: Float,
                    fromUser: Boolean
                ) {
                    // Truncates the same way the set button does, so the label shows the minutes
                    // that would be scheduled.
                    view.findViewById<TextView>(R.id.tvSleepMinutes).text = String.format(
                        "%d %s", progress.toInt(),
                        context.getString(R.string.minutes)
                    )
                }

                override fun onStopTrackingTouch(seekBar: CircularSeekBar?) {}

                override fun onStartTrackingTouch(seekBar: CircularSeekBar?) {}

            })
        // Cancels by tag even when no timer is pending, and the toast is shown either way.
        builder.setNegativeButton(context.getString(R.string.negative_dialog_button))
        { dialogInterface, _ ->
            with(WorkManager.getInstance()) {
                cancelAllWorkByTag("SLEEP_TIMER_WORKER")
            }
            Toast.makeText(context, R.string.sleep_timer_canceled, Toast.LENGTH_SHORT).show()

            dialogInterface.dismiss()
        }
        return builder.buildWitPositiveButtonMargin()
    }
}
