/*
 * Reports a feedback entry by writing the given comment to it through the repository, on the
 * class's dispatcher.
 */
package com.ixdevia.abookpro.domain.usecases.feedback

import com.ixdevia.abookpro.repository.feedback.FeedbackRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import result.Result2

class ReportFeedbackUseCase(
    private val feedbackRepository: FeedbackRepository,
    dispatcher: DispatcherProvider
) {
    private val dispatcher: CoroutineDispatcher = dispatcher

    /**
     * The report is stored as a comment update, and the repository's Result2 is returned without
     * being inspected.
     */
    suspend fun reportFeedback(id: Long, comment: String): Result2<Unit> = withContext(dispatcher) {
        feedbackRepository.updateFeedbackComment(id, comment)
    }
}
