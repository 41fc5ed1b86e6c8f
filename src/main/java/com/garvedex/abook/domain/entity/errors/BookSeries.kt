/*
 * Immutable series record; its nested author list defaults to empty.
 */
package com.garvedex.abook.domain.entity.errors

data class BookSeries(
    val id: Int,
    val name: String,
    val image: String,
    val authors: List<Author> = emptyList()
) {
    data class Author(val id: Int, val name: String)
}
