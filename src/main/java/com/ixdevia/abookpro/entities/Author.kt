/*
 * Serializable author record with an id, a name and a book count.
 */
package com.ixdevia.abookpro.entities

import java.io.Serializable

data class Author(
    var id: Long = -1,
    var name: String = "",
    var booksCount: Int = 0
) : Serializable
