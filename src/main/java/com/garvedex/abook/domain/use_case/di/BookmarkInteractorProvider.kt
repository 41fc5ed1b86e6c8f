/*
 * Builds a BookmarkInteractor by resolving the untagged IBookmarkGateway through
 * BookmarkInteractorGatewayType from the binding's direct Kodein and handing it to the
 * constructor.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.interactor.bookmark.BookmarkInteractor
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object BookmarkInteractorProvider : (NoArgBindingKodein<*>) -> BookmarkInteractor {
    override fun invoke(binding: NoArgBindingKodein<*>): BookmarkInteractor {
        return BookmarkInteractor(
            binding.dkodein.Instance(TT(BookmarkInteractorGatewayType()), null)
        )
    }
}
