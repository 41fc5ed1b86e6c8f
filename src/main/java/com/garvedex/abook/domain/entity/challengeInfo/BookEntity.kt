/*
 * Immutable value holding a book's numeric id, title and image string.
 */
package com.garvedex.abook.domain.entity.challengeInfo

data class BookEntity(
    val id: Long,
    val title: String,
    val image: String,
)
