package com.google.android.gms.internal.ads

import com.ixdevia.abookpro.entities.Genre
import com.ixdevia.abookpro.remote.entity.response.genres.GenreResponse

/**
 * The app's genre mapper: a server genre to [Genre].
 * Missing ids become -1, missing text "", missing counts 0; the server's is_active 1 means active.
 */
object GenreResponseMapper {
    @JvmStatic
    fun map(response: GenreResponse): Genre = Genre(
        id = response.id ?: -1L,
        name = response.name ?: "",
        image = response.image ?: "",
        isActive = response.isActive == 1,
        count = response.count ?: 0,
        winCount = response.vinCount ?: 0,
    )
}
