/*
 * Converts a domain MyBook with toLocale and passes the converted value to the repository's
 * addMyBook inside a suspending invoke.
 */
package com.garvedex.abook.domain.use_case.usecase.mybooks

import com.garvedex.abook.domain.entity.mybooks.MyBook
import com.garvedex.abook.domain.use_case.mappers.toLocale
import com.garvedex.abook.source.storage.local.repository.mybook.MyBookRepository

class AddMyBooksUseCase(
    private val repository: MyBookRepository
) {
    suspend operator fun invoke(myBook: MyBook) {
        repository.addMyBook(myBook.toLocale())
    }
}
