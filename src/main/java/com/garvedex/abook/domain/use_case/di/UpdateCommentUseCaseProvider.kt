/*
 * Builds an UpdateCommentUseCase for Kodein by resolving a FeedbackRepository from the container
 * running this provider and passing it to the constructor.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.usecase.feedback.UpdateCommentUseCase
import com.garvedex.abook.source.storage.remote.repository.feedback.FeedbackRepository
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object UpdateCommentUseCaseProvider : (NoArgBindingKodein<*>) -> UpdateCommentUseCase {
    override fun invoke(b: NoArgBindingKodein<*>): UpdateCommentUseCase {
    // Kodein resolves this by type; if the container has no FeedbackRepository binding, it throws
    // here rather than at startup.
    val repository: FeedbackRepository = b.instance()
        return UpdateCommentUseCase(repository)
    }
}
