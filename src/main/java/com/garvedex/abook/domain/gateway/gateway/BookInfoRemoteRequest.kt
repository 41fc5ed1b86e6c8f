/*
 * Fetches a single book's details from the remote repository, passing the Long id through toInt()
 * before the call.
 */
package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.source.storage.remote.data.response.BookResponse
import com.garvedex.abook.source.storage.remote.repository.book.IBookRepository
import com.garvedex.core.remote.result.BaseResult

internal suspend fun fetchBookInfoRemote(
  remote: IBookRepository,
  id: Long,
): BaseResult<BookResponse> = remote.getInfo(id.toInt())
