/*
 * Supplies the router and the author use case to every AuthorsViewModel it creates for the
 * ViewModel provider.
 */
package com.garvedex.abook.presentation.authors

import com.garvedex.abook.domain.use_case.interactor.author.AuthorUseCase
import com.garvedex.core.presentation.fragment.BaseFactory

class AuthorsViewModelFactory(private val router: AuthorsContract.Router,
                              private val authorsUseCase: AuthorUseCase): BaseFactory<AuthorsViewModel>() {
    override fun createViewModel(): AuthorsViewModel = AuthorsViewModel(router, authorsUseCase)

}
