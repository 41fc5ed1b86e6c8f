package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.source.storage.remote.data.response.BookResponse
import com.garvedex.core.remote.result.BaseResult

/** Загружает с сервера страницу книг серии. */
internal suspend fun BookGateway.booksBySeriesPage(id: Int, limit: Int, offset: Int): BaseResult<List<BookResponse>?> =
        executeRemote { remote.getListBySerie(id, limit, offset) }
