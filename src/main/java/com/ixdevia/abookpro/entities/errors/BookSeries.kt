/*
 * Describes a book series and its authors; both classes implement Serializable, so a series can be
 * Java-serialized with its author list.
 */
package com.ixdevia.abookpro.entities.errors

import java.io.Serializable

data class BookSeries(
    val id: Int,
    val name: String,
    val image: String = "",
    val authors: List<Author> = listOf()
): Serializable {
    data class Author(
        val id: Int,
        val name: String
    ): Serializable
}
