/*
 * Holds a book id, offset, limit and sort string, with no Gson key annotations.
 */
package com.garvedex.abook.source.storage.remote.data.request.feedback

data class CommentsRequest(
    val bookId: Long,
    val offset: Int,
    val limit: Int,
    val sortDate: String
)
