/*
 * Serves author lists by delegating to an AuthorSourceStrategy. It passes in its single
 * IAuthorGateway, so the strategy decides which gateway call supplies the data.
 */
package com.garvedex.abook.domain.use_case.interactor.author

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.garvedex.abook.domain.entity.Author
import com.garvedex.abook.domain.use_case.gateway.IAuthorGateway
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.author.AuthorSourceStrategy

class AuthorInteractor(private val authorGateway: IAuthorGateway) : AuthorUseCase {

    /**
     * Adds no logic of its own: the returned LiveData is exactly what source.getData produces from
     * the gateway.
     */
    override fun getAuthors(source: AuthorSourceStrategy): LiveData<PagedList<Author>> = source.getData(authorGateway)
}
