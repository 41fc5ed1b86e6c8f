/*
 * Requests one book's info from the remote repository for the async refresh path, narrowing the
 * Long id with toInt().
 */
package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.source.storage.remote.data.response.BookResponse
import com.garvedex.abook.source.storage.remote.repository.book.IBookRepository
import com.garvedex.core.remote.result.BaseResult

internal suspend fun fetchBookInfoAsyncRemote(
  remote: IBookRepository,
  id: Long,
): BaseResult<BookResponse> = remote.getInfo(id.toInt())
