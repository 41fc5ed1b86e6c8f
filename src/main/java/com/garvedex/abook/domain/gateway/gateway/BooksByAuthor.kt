/*
 * Loads one page of an author's books by running the remote fetch through the gateway's
 * executeRemote wrapper.
 */
package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.source.storage.remote.data.response.BookResponse
import com.garvedex.core.remote.result.BaseResult

internal suspend fun BookGateway.booksByAuthorPage(
  id: Long,
  limit: Int,
  offset: Int,
): BaseResult<List<BookResponse>?> = executeRemote { fetchBooksByAuthorRemote(remote, id, limit, offset) }
