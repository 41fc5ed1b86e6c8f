/*
 * Builds a SetFavoriteStateUseCase from two untagged Kodein lookups, passed to the constructor in
 * this order: the remote FavoriteBooksRepository, then the local IBookRepository found through
 * SetFavoriteStateBookRepositoryType.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.usecase.book.SetFavoriteStateUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object SetFavoriteStateUseCaseProvider : (NoArgBindingKodein<*>) -> SetFavoriteStateUseCase {
    override fun invoke(binding: NoArgBindingKodein<*>): SetFavoriteStateUseCase {
        return SetFavoriteStateUseCase(
            binding.dkodein.Instance(TT(FavoriteBooksRepositoryType()), null),
            binding.dkodein.Instance(TT(SetFavoriteStateBookRepositoryType()), null)
        )
    }
}
