/*
 * Builds a ReaderInteractor by resolving the untagged IReaderGateway from the binding's direct
 * Kodein through ReaderGatewayType and passing it to the constructor.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.interactor.reader.ReaderInteractor
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object ReaderInteractorProvider : (NoArgBindingKodein<*>) -> ReaderInteractor {
    override fun invoke(binding: NoArgBindingKodein<*>): ReaderInteractor {
        return ReaderInteractor(
            binding.dkodein.Instance(TT(ReaderGatewayType()), null)
        )
    }
}
