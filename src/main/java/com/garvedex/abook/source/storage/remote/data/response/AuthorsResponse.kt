/*
 * Author list with a count. Either property is null when its JSON key is absent.
 */
package com.garvedex.abook.source.storage.remote.data.response

import com.google.gson.annotations.SerializedName

class AuthorsResponse(
    @SerializedName("count")
    val count: Long?,
    @SerializedName("authors")
    val authors: List<AuthorResponse>?
)
