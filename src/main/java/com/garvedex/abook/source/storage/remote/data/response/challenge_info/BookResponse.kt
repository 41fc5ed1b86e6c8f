/*
 * Holds the id, title and image of the book that a challenge refers to.
 */
package com.garvedex.abook.source.storage.remote.data.response.challenge_info

data class BookResponse(
    val id: Long?,
    val title: String?,
    val image: String?
)
