/*
 * Passes the author id, limit and offset straight to getListByAuthor and returns its result, whose
 * list may be null.
 */
package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.source.storage.remote.data.response.BookResponse
import com.garvedex.abook.source.storage.remote.repository.book.IBookRepository
import com.garvedex.core.remote.result.BaseResult

internal suspend fun fetchBooksByAuthorRemote(
  remote: IBookRepository,
  id: Long,
  limit: Int,
  offset: Int,
): BaseResult<List<BookResponse>?> = remote.getListByAuthor(id, limit, offset)
