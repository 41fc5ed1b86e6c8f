/*
 * Builds a BookSeriesInteractor by resolving the untagged IBookSeriesGateway from the binding's
 * direct Kodein through BookSeriesGatewayType and passing it to the constructor.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.interactor.book_series.BookSeriesInteractor
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object BookSeriesInteractorProvider : (NoArgBindingKodein<*>) -> BookSeriesInteractor {
    override fun invoke(binding: NoArgBindingKodein<*>): BookSeriesInteractor {
        return BookSeriesInteractor(
            binding.dkodein.Instance(TT(BookSeriesGatewayType()), null)
        )
    }
}
