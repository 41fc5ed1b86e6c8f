/*
 * Book series model whose authors are the nested AuthorsResponse declared below.
 */
package com.garvedex.abook.source.storage.remote.data.response

class BookSeriesResponse(
    val id: Int? = null,
    val name: String? = null,
    val image: String? = null,
    val authors: List<AuthorsResponse>? = null
) {

    /**
     * Inside this class, this name refers to the nested type, not the package-level
     * AuthorsResponse.
     */
    class AuthorsResponse(
        val id: Int? = null,
        val name: String
    )
}
