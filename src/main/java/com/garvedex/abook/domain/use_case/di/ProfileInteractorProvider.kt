/*
 * Builds a ProfileInteractor by resolving the untagged IProfileGateway from the binding's direct
 * Kodein through ProfileGatewayType and passing it to the constructor.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.interactor.profile.ProfileInteractor
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object ProfileInteractorProvider : (NoArgBindingKodein<*>) -> ProfileInteractor {
    override fun invoke(binding: NoArgBindingKodein<*>): ProfileInteractor {
        return ProfileInteractor(
            binding.dkodein.Instance(TT(ProfileGatewayType()), null)
        )
    }
}
