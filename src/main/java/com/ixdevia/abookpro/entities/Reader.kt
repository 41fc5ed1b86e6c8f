package com.ixdevia.abookpro.entities

import java.io.Serializable

/**
 * @param booksCount The count of the books associated with this reader.
 */
data class Reader(
    var id: Long = -1,
    var name: String = "",
    var booksCount: Int = 0
) : Serializable
