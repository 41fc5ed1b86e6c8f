/*
 * Builds a GetLocalTracksUseCase for Kodein by resolving a LocalTracksRepository from the
 * container running this provider and passing it to the constructor.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.usecase.mybooks.GetLocalTracksUseCase
import com.garvedex.abook.source.storage.local.repository.localTracks.LocalTracksRepository
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object GetLocalTracksUseCaseProvider : (NoArgBindingKodein<*>) -> GetLocalTracksUseCase {
    override fun invoke(b: NoArgBindingKodein<*>): GetLocalTracksUseCase {
    // Kodein resolves this by type; if the container has no LocalTracksRepository binding, it
    // throws here rather than at startup.
    val repository: LocalTracksRepository = b.instance()
        return GetLocalTracksUseCase(repository)
    }
}
