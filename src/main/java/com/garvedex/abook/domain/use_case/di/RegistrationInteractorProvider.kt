/*
 * Builds a RegistrationInteractor in two steps: first it resolves the untagged
 * IRegistrationGatewey through RegistrationGatewayType from the binding's direct Kodein, then it
 * passes that gateway to the constructor.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.interactor.challenge_registration.RegistrationInteractor
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object RegistrationInteractorProvider : (NoArgBindingKodein<*>) -> RegistrationInteractor {
    override fun invoke(binding: NoArgBindingKodein<*>): RegistrationInteractor {
        val registrationGatewey = binding.dkodein.Instance(TT(RegistrationGatewayType()), null)
        return RegistrationInteractor(registrationGatewey)
    }
}
