/*
 * Minimal book data: numeric id, title and an image string.
 */
package com.ixdevia.abookpro.entities.challengeInfo

data class BookEntity(
    val id: Long,
    val title: String,
    val image: String
)
