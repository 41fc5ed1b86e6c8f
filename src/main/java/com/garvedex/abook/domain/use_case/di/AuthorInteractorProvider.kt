/*
 * Builds an AuthorInteractor by asking the binding's direct Kodein for the untagged
 * IAuthorGateway, which AuthorGatewayType identifies, and passing it to the constructor.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.interactor.author.AuthorInteractor
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object AuthorInteractorProvider : (NoArgBindingKodein<*>) -> AuthorInteractor {
    override fun invoke(binding: NoArgBindingKodein<*>): AuthorInteractor {
        return AuthorInteractor(
            binding.dkodein.Instance(TT(AuthorGatewayType()), null)
        )
    }
}
