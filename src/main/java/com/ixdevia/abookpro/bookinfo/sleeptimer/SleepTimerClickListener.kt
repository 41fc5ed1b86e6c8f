/*
 * Handles clicks for two unrelated views, chosen by kind. For the stop-timer dialog, it cancels
 * WorkManager work tagged SLEEP_TIMER_WORKER, sends a zero duration to the view model to clear the
 * timer, then dismisses the dialog. For a book row, it hands the book to the holder's callback.
 */
package com.ixdevia.abookpro.bookinfo.sleeptimer

import android.view.View
import androidx.work.WorkManager
import com.ixdevia.abookpro.bookinfo.databinding.DialogStopSleepTimerSideSheetBinding
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookViewHolder3
import com.ixdevia.abookpro.entities.Book

class SleepTimerClickListener(private val kind: Int, private val owner: Any, private val payload: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        // Only kind 0 takes the dialog path; any other value casts owner and payload for a book
        // row, so a mismatched pair throws ClassCastException.
        when (kind) {
            0 -> {
                // StopSleepTimerDialog — "stop timer" button
                val binding = owner as DialogStopSleepTimerSideSheetBinding
                val dialog = payload as StopSleepTimerDialog
                val context = binding.root.context
                context?.let {
                    WorkManager.getInstance(it).cancelAllWorkByTag("SLEEP_TIMER_WORKER")
                }
                dialog.sleepTimerViewModel.createSleepTimer(0L)
                dialog.dismiss()
            }
            else -> {
                // BookViewHolder3
                val holder = owner as BookViewHolder3
                val book = payload as Book
                val vm = holder.callback
                vm.onBookOpen(book)
            }
        }
    }
}
