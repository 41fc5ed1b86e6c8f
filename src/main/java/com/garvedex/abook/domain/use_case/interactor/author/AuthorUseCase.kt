/*
 * Declares the author use case, which returns a paged LiveData of authors chosen by an
 * AuthorSourceStrategy.
 */
package com.garvedex.abook.domain.use_case.interactor.author

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.garvedex.abook.domain.entity.Author
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.author.AuthorSourceStrategy

interface AuthorUseCase {
    fun getAuthors(source: AuthorSourceStrategy): LiveData<PagedList<Author>>
}
