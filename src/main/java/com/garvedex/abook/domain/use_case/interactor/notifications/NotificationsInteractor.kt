/*
 * Keeps the user's notification preference and schedules delayed reminders through
 * ScheduleNotificationBuilder. The flag is stored in the gateway and copied into a LiveData, and
 * each send path reads the gateway flag again before scheduling. Work is tagged so it can be
 * cancelled later: one tag per book id and two fixed tags for launch reminders.
 */
package com.garvedex.abook.domain.use_case.interactor.notifications

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garvedex.abook.domain.use_case.R
import com.garvedex.abook.domain.use_case.gateway.INotificationGateway
import com.garvedex.abook.push.Delay
import com.garvedex.abook.push.ScheduleNotificationBuilder
import com.garvedex.abook.push.cancelAllWorks
import com.garvedex.abook.push.cancelWork
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationsInteractor(
    private val notificationGateway: INotificationGateway,
    private val resources: Resources
) : NotificationsUseCase {

    companion object {
        private const val NOTIF_TAG_NOT_RUN_FIRST = "user_not_run_app_after_first_start"
        private const val NOTIF_TAG_NOT_RUN_PERIOD = "user_not_run_app_specified_period"
    }

    /**
     * postValue delivers the value later on the main thread, so right after construction the
     * LiveData can still hold null.
     */
    private val showState = MutableLiveData<Boolean>().apply {
        postValue(notificationGateway.isNeedShow())
    }

    override fun getShowState(): LiveData<Boolean> = showState

    override fun updateShowState(show: Boolean) {
        // Runs in GlobalScope, so the method returns before the flag is saved and the write is not
        // tied to any caller's lifecycle. Turning notifications off also cancels all scheduled
        // work.
        GlobalScope.launch {
            notificationGateway.setNeedShow(show)
            showState.postValue(show)
            if (!show) cancelAllWorks()
        }
    }

    override fun sendBookNotification(bookId: Long, bookTitle: String) {
        if (!notificationGateway.isNeedShow()) return
        // Each book gets its own tag. For example, bookId 42 schedules work tagged "42" that fires
        // after two days.
        ScheduleNotificationBuilder()
            .setInputData(
                "arg_event_title" to resources.getString(R.string.app_name),
                "arg_event_message" to resources.getString(R.string.user_long_time_not_listening_book, bookTitle),
                "book_id" to bookId
            )
            .setTag(bookId.toString())
            .setDelay(Delay(2, TimeUnit.DAYS))
            .run()
    }

    override fun sendInitNotification() {
        // A launch count of 0 or 1 takes the first-launch path. A count of 2 or more schedules the
        // five-day reminder instead.
        if (notificationGateway.getNumLaunches() <= 1) {
            sendFirstLaunch()
        } else {
            sendNotRunAppSpecifiedPeriod()
        }
    }

    private fun sendFirstLaunch() {
        if (!notificationGateway.isNeedShow()) return

        ScheduleNotificationBuilder()
            .setInputData(
                "arg_event_title" to resources.getString(R.string.notification_default_title),
                "arg_event_message" to resources.getString(R.string.user_not_run_app_after_first_start)
            )
            .setTag(NOTIF_TAG_NOT_RUN_FIRST)
            .setDelay(Delay(2, TimeUnit.DAYS))
            .run()
    }

    private fun sendNotRunAppSpecifiedPeriod() {
        // This runs before the enabled check, so the first-start reminder is dropped even when
        // notifications are off.
        cancelWork(NOTIF_TAG_NOT_RUN_FIRST)
        if (!notificationGateway.isNeedShow()) return

        ScheduleNotificationBuilder()
            .setInputData(
                "arg_event_title" to resources.getString(R.string.notification_default_title),
                "arg_event_message" to resources.getString(R.string.user_not_run_app_specified_period)
            )
            .setTag(NOTIF_TAG_NOT_RUN_PERIOD)
            .setDelay(Delay(5, TimeUnit.DAYS))
            .run()
    }
}
