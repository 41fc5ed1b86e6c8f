/*
 * Saves playback progress in the background through PlayerInteractor. Enqueuer packs the book id,
 * track index, position and location type into WorkManager Data under the KEY_ constants. It also
 * cancels earlier tagged requests, so a burst of saves leaves just the newest one pending. doWork
 * reads the same keys back and maps any failure to Result.failure, so failed saves are not
 * retried.
 */
package com.ixdevia.abookpro.player.general

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.ixdevia.abookpro.domain.interactors.player.PlayerInteractor
import com.ixdevia.abookpro.entities.BookLocationType

/**
 * WorkManager's default factory builds workers only through a (Context, WorkerParameters)
 * constructor, so creating this one needs a factory that supplies the interactor.
 */
class SaveProgressWorker(
    appContext: Context,
    params: WorkerParameters,
    private val interactor: PlayerInteractor,
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        val result = kotlin.runCatching {
            val bookId = inputData.getLong(KEY_BOOK_ID, -1L)
            // The Int values are read through keyValueMap with safe casts, so a missing or
            // differently typed entry falls back to track 0 and location type 1. A missing book id
            // reads as -1.
            val trackIndex = inputData.keyValueMap[KEY_TRACK_INDEX] as? Int ?: 0
            val trackPosition = inputData.getLong(KEY_TRACK_POSITION, 0L)
            val type = BookLocationType.valueOf(inputData.keyValueMap[KEY_BOOK_LOCATION_TYPE] as? Int ?: 1)
            interactor.saveProgress(
                bookId,
                trackIndex,
                trackPosition,
                type,
            )
        }


        // Every exception, including one from valueOf, ends in failure rather than retry.
        return result.fold(
            onSuccess = { Result.success() },
            onFailure = { Result.failure() },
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
            val workManager = WorkManager.getInstance(context)
            // The tag is passed to cancelAllWorkByTag here and attached to the request below, so both must use
            // PROGRESS_WORKER_TAG.
            workManager.cancelAllWorkByTag(PROGRESS_WORKER_TAG)
            val inputData = Data(
                hashMapOf(
                    KEY_BOOK_ID to bookId,
                    KEY_TRACK_POSITION to trackPosition,
                    KEY_TRACK_INDEX to trackIndex,
                    KEY_BOOK_LOCATION_TYPE to type.value,
                ),
            )
            inputData.toByteArray()
            val workRequest = OneTimeWorkRequest.Builder(SaveProgressWorker::class.java)
                .addTag(PROGRESS_WORKER_TAG)
                .setInputData(inputData)
                .build()
            workManager.enqueue(workRequest)
        }

        const val PROGRESS_WORKER_TAG = "SAVE_PROGRESS_WORKER"
        const val KEY_BOOK_ID = "bookId"
        const val KEY_TRACK_POSITION = "trackPosition"
        const val KEY_TRACK_INDEX = "trackIndex"
        const val KEY_BOOK_LOCATION_TYPE = "type"

    }
}
