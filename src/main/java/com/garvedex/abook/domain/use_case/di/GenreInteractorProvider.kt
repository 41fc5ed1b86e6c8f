/*
 * Builds a GenreInteractor for Kodein by resolving an IGenreGateway from the container running
 * this provider and passing it to the constructor.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.gateway.IGenreGateway
import com.garvedex.abook.domain.use_case.interactor.genre.GenreInteractor
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object GenreInteractorProvider : (NoArgBindingKodein<*>) -> GenreInteractor {
    override fun invoke(b: NoArgBindingKodein<*>): GenreInteractor {
    // Kodein looks this up by the interface type, so an IGenreGateway binding must exist in the
    // same container.
    val gateway: IGenreGateway = b.instance()
        return GenreInteractor(gateway)
    }
}
