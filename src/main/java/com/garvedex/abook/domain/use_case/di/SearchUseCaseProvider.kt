/*
 * Builds a SearchUseCase from two untagged Kodein lookups, passed to the constructor in this
 * order: the remote SearchRepository, then the local IBookRepository found through
 * SearchUseCaseBookRepositoryType.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.usecase.search.SearchUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object SearchUseCaseProvider : (NoArgBindingKodein<*>) -> SearchUseCase {
    override fun invoke(binding: NoArgBindingKodein<*>): SearchUseCase {
        return SearchUseCase(
            binding.dkodein.Instance(TT(SearchRepositoryType()), null),
            binding.dkodein.Instance(TT(SearchUseCaseBookRepositoryType()), null)
        )
    }
}
