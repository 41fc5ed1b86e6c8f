/*
 * Pairs a count with a list of GenreResponse items; both may be null.
 */
package com.garvedex.abook.source.storage.remote.data.response

import com.google.gson.annotations.SerializedName

class GenresResponse(
        @SerializedName("count") val count: Int?,
        @SerializedName("genres") val genres: List<GenreResponse>?
)
