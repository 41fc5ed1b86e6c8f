package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.source.storage.remote.data.response.BooksByIdResponse
import com.garvedex.core.remote.result.BaseResult

/** Remote call that loads the info of the books with the given [ids]. */
internal class RemoteBooksFetch(
    private val gateway: BookGateway,
    private val ids: List<Long>
) : suspend () -> BaseResult<BooksByIdResponse?> {
    /**
     * The ids are sent as given; the request is made only when this is invoked.
     */
    override suspend fun invoke() = gateway.remote.getBooksInfo(ids)
}
