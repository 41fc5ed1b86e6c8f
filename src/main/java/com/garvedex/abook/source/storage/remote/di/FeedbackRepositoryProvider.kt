/*
 * Builds a FeedbackRepositoryImpl from the untagged FeedbackApi in Kodein, taking the simple
 * no-argument binding context instead of NoArgBindingKodein.
 */
package com.garvedex.abook.source.storage.remote.di

import com.garvedex.abook.source.storage.remote.repository.feedback.FeedbackRepositoryImpl

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object FeedbackRepositoryProvider : (NoArgSimpleBindingKodein<Any>) -> FeedbackRepositoryImpl {

    /**
     * Because of this parameter type, the function fits only bindings that supply
     * NoArgSimpleBindingKodein.
     */
    override fun invoke(singleton: NoArgSimpleBindingKodein<Any>): FeedbackRepositoryImpl {
        return FeedbackRepositoryImpl(singleton.dkodein.Instance(TT(FeedbackRepositoryProviderTypeReference()), null))
    }
}
