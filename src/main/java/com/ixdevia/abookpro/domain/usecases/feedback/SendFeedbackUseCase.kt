/*
 * Submits a comment and rating for the given id through the repository, on the class's dispatcher,
 * and returns the repository's Result2.
 */
package com.ixdevia.abookpro.domain.usecases.feedback

import com.ixdevia.abookpro.repository.feedback.FeedbackRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import result.Result2

class SendFeedbackUseCase(
    private val feedbackRepository: FeedbackRepository,
    dispatcher: DispatcherProvider
) {
    private val dispatcher: CoroutineDispatcher = dispatcher

    /**
     * The comment and rating reach the repository as given, with no check made here.
     */
    suspend fun sendFeedback(id: Long, comment: String, rating: Float): Result2<Unit> =
        withContext(dispatcher) {
            feedbackRepository.sendFeedback(id, comment, rating)
        }
}
