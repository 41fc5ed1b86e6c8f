package com.ixdevia.abookpro.player.general

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.d_2
import androidx.work.impl.c0_2
import androidx.work.k_2
import androidx.work.m_2
import com.ixdevia.abookpro.domain.interactors.player.PlayerInteractor
import com.ixdevia.abookpro.entities.BookLocationType

class SaveProgressWorker(
    appContext: Context,
    params: WorkerParameters,
    private val interactor: PlayerInteractor,
) : CoroutineWorker(appContext, params) {
    /**
     * Missing inputs fall back to defaults: bookId -1, track 0, position 0, location type value 1.
     * Any exception, including one from valueOf on an unknown type, goes to onFailure instead of
     * escaping doWork.
     */
    override suspend fun doWork(): k_2.a_2 {
        val result = kotlin.runCatching {
            val bookId = inputData.b(-1L, KEY_BOOK_ID)
            // The cast fails for non-Int values, which then read as 0.
            val trackIndex = inputData.a[KEY_TRACK_INDEX] as? Int ?: 0
            val trackPosition = inputData.b(0L, KEY_TRACK_POSITION)
            // enqueue stores type.value, so this mapping must stay the inverse of value.
            val type = BookLocationType.valueOf(inputData.a[KEY_BOOK_LOCATION_TYPE] as? Int ?: 1)
            interactor.saveProgress(
                bookId,
                trackIndex,
                trackPosition,
                type,
            )
        }


        return result.fold(
            onSuccess = { k_2.a_2.c_2() },
            onFailure = { k_2.a_2.a_3() },
        )
    }

    companion object Enqueuer {
        fun enqueue(
            context: Context,
            bookId: Long,
            trackIndex: Int,
            trackPosition: Long,
            type: BookLocationType,
        ) {
            val workManager = c0_2.e(context)
            // The tag is passed to c here and attached to the request below, so both must use
            // PROGRESS_WORKER_TAG.
            workManager.c(PROGRESS_WORKER_TAG)
            val inputData = d_2(
                hashMapOf(
                    KEY_BOOK_ID to bookId,
                    KEY_TRACK_POSITION to trackPosition,
                    KEY_TRACK_INDEX to trackIndex,
                    KEY_BOOK_LOCATION_TYPE to type.value,
                ),
            )
            d_2.c(inputData)
            val workRequest = m_2.a_2(SaveProgressWorker::class.java)
                .a(PROGRESS_WORKER_TAG)
                .f(inputData)
                .b()
            workManager.b(workRequest)
        }

        const val PROGRESS_WORKER_TAG = "SAVE_PROGRESS_WORKER"
        const val KEY_BOOK_ID = "bookId"
        const val KEY_TRACK_POSITION = "trackPosition"
        const val KEY_TRACK_INDEX = "trackIndex"
        const val KEY_BOOK_LOCATION_TYPE = "type"

    }
}
