/*
 * Replaces the text and rating of a feedback entry through the repository, on the class's
 * dispatcher, and returns the repository's Result2.
 */
package com.ixdevia.abookpro.domain.usecases.feedback

import com.ixdevia.abookpro.repository.feedback.FeedbackRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import result.Result2

class EditFeedbackUseCase(
    private val feedbackRepository: FeedbackRepository,
    dispatcher: DispatcherProvider
) {
    private val dispatcher: CoroutineDispatcher = dispatcher

    /**
     * A null id is passed on as null, and no range check is applied to rating or text here.
     */
    suspend fun editFeedback(id: Long?, text: String, rating: Float): Result2<Unit> =
        withContext(dispatcher) {
            feedbackRepository.updateFeedback(id, text, rating)
        }
}
