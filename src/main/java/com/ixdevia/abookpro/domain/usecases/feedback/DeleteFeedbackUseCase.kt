/*
 * Deletes a feedback entry by id through the repository, on the class's dispatcher, and returns
 * the repository's Result2.
 */
package com.ixdevia.abookpro.domain.usecases.feedback

import com.ixdevia.abookpro.repository.feedback.FeedbackRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import result.Result2

class DeleteFeedbackUseCase(
    private val feedbackRepository: FeedbackRepository,
    dispatcher: DispatcherProvider
) {
    private val dispatcher: CoroutineDispatcher = dispatcher

    /**
     * The Result2 is returned without being inspected, so the caller must check it for failure.
     */
    suspend fun deleteFeedback(id: Long): Result2<Unit> = withContext(dispatcher) {
        feedbackRepository.deleteFeedback(id)
    }
}
