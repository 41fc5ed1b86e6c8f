/*
 * Maps a domain MyBook through toLocale and hands the result to the repository's deleteMyBook,
 * suspending until that call returns.
 */
package com.garvedex.abook.domain.use_case.usecase.mybooks

import com.garvedex.abook.domain.entity.mybooks.MyBook
import com.garvedex.abook.domain.use_case.mappers.toLocale
import com.garvedex.abook.source.storage.local.repository.mybook.MyBookRepository

class DeleteMyBookUseCase (
    private val repository: MyBookRepository
) {
    suspend operator fun invoke(myBook: MyBook) {
        repository.deleteMyBook(myBook.toLocale())
    }
}
