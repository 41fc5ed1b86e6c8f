/*
 * Asks Google Play for an in-app review, gated on a Play services availability check and a remote
 * config flag. requestReview starts a coroutine on the activity's lifecycle scope. That coroutine
 * fetches ReviewInfo on the stored dispatcher through prepareReviewInfo, then launches the review
 * flow with it. The ReviewManager and the availability helper are created lazily, on the first
 * request that needs them.
 */
package com.ixdevia.abookpro.common.google.review

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.TaskExecutors
import com.ixdevia.abookpro.android.remoteconfig.RemoteConfigManager
import com.ixdevia.abookpro.main.MainActivity
import com.garvedex.abook.transfer.extension.fromCallbackAction
import com.garvedex.abook.transfer.extension.mapToUnit
import com.garvedex.abook.transfer.extension.onSuccessAsync
import com.garvedex.abook.transfer.extension.success
import com.garvedex.abook.transfer.extension.toFailure
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import playservices.PlayServicesAvailability
import result.Result2

class InAppReviewManagerImpl(
    activity: MainActivity,
    dispatcher: DispatcherProvider,
    private val remoteConfigManager: RemoteConfigManager
) : ReviewRequester {

    private val activity: AppCompatActivity = activity

    private val dispatcher: CoroutineDispatcher = dispatcher

    /**
     * Built on first access; the application context is preferred, with the activity as fallback
     * when it is null.
     */
    private val manager: ReviewManager by lazy {
        val context: Context = this.activity
        PlayCoreDialogWrapperActivity.a(context)
        ReviewManagerFactory.create(context.applicationContext ?: context)
    }

    private val googleApiAvailability by lazy {
        PlayServicesAvailability.instance
    }

    override fun requestReview(): Result2<Unit> {
        val result = try {
            // Review is requested only when the availability status is 0 and the free-limit flag
            // is on; otherwise success is still returned.
            if (googleApiAvailability.availabilityStatus(activity) == 0 && remoteConfigManager.isFreeLimitEnabled()) {
                // The coroutine is tied to the activity's lifecycle, so it is cancelled if the
                // activity is destroyed before the fetch finishes.
                activity.lifecycleScope.launch {
                    prepareReviewInfo().onSuccessAsync { reviewInfo ->
                        manager.launchReviewFlow(activity, reviewInfo)
                    }
                }
            }
            // Success here means only that the request was started or skipped; the outcome of the
            // launched coroutine never reaches this result.
            Result2.success(Unit)
        } catch (e: Exception) {
            Logger.e(e)
            Result2.toFailure(e)
        }.mapToUnit()
        if (result is Result2.Failure) {
            Logger.e(result.error.throwable)
        }
        return result
    }

    // Waits up to 30 seconds for the review info to arrive.
    private suspend fun prepareReviewInfo(): Result2<ReviewInfo> = withContext(dispatcher) {
        Result2.fromCallbackAction(30000L) { continuation ->
            val task = manager.requestReviewFlow()
            // Each listener resumes the continuation; a successful result arrives untyped and
            // is cast to ReviewInfo.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, Function1Listener { info ->
                continuation.resumeWith(Result.success(info as ReviewInfo))
            })
            // A failed request resumes the continuation with its exception.
            task.addOnFailureListener { exception -> continuation.resumeWith(Result.failure(exception)) }
        }
    }

}
