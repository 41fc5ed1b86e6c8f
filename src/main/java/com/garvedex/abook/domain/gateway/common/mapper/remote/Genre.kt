/*
 * Maps genre responses to Genre entities, and Genre entities back to genre requests, replacing
 * null response fields with defaults.
 */
package com.garvedex.abook.domain.gateway.common.mapper.remote

import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.domain.gateway.common.orDefault
import com.garvedex.abook.source.storage.remote.data.request.genres.GenreRequest
import com.garvedex.abook.source.storage.remote.data.response.GenreResponse
import com.garvedex.core.gateway.orZero

fun GenreResponse.toGenre(): Genre {
    return Genre(
        id.orDefault(),
        name ?: "",
        image ?: "",
        isActive.orZero(),
        count.orZero(),
        vinCount.orZero()
    )
}

fun List<GenreResponse>.toEntity(): List<Genre> {
    return map { it.toGenre() }
}

/**
 * Each request takes only the id and name from the Genre plus a fixed third argument of 1,
 * whatever the Genre's other fields hold.
 */
fun List<Genre>.toRequest(): List<GenreRequest> {
    return map { GenreRequest(it.id, it.name, 1) }
}
