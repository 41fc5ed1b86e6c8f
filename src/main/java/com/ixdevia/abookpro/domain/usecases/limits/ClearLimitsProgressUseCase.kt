/*
 * Resets the listening and ad-view limits once the stored reset time has passed. It reads the
 * current reset timestamp from the repository, returns success early if that time has not come
 * yet, and otherwise clears both counters and sets the next reset to the start of tomorrow, all on
 * the injected dispatcher.
 */
package com.ixdevia.abookpro.domain.usecases.limits

import androidx.compose.ui.graphics.CalendarUtils
import com.garvedex.abook.transfer.extension.success
import dispatchers.DispatcherProvider
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.limits.LimitsRepository
import result.Result2 as Result
import app.util.AppUtils.getStartOfTomorrowMillis

class ClearLimitsProgressUseCase(
    private val limitsRepository: LimitsRepository,
    private val calendarUtils: CalendarUtils,
    private val dispatcher: DispatcherProvider
) {

    suspend fun clearLimitsProgress(): Result<Unit> = withContext(dispatcher) {
        // first() takes the current value only, so this is a one-time check and does not keep
        // observing.
        val nextClearTimestamp = limitsRepository.observeResetTime().first()
        // Limits are only reset once the stored reset time has passed
        if (System.currentTimeMillis() < nextClearTimestamp) return@withContext Result.success(Unit)

        // Only setNextClearTime's result is returned; the two clear calls' results are dropped.
        return@withContext with(limitsRepository) {
            clearListenedTime()
            clearViewedAdCount()
            setNextClearTime(getStartOfTomorrowMillis(calendarUtils.now as Calendar))
        }
    }

}
