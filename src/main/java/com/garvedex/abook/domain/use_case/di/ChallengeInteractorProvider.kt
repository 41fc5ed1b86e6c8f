/*
 * Builds a ChallengeInteractor by resolving the untagged IChallengeGateway from the binding's
 * direct Kodein through ChallengeGatewayType and passing it to the constructor.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.interactor.challenge.ChallengeInteractor
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object ChallengeInteractorProvider : (NoArgBindingKodein<*>) -> ChallengeInteractor {
    override fun invoke(binding: NoArgBindingKodein<*>): ChallengeInteractor {
        return ChallengeInteractor(
            binding.dkodein.Instance(TT(ChallengeGatewayType()), null)
        )
    }
}
