package com.garvedex.abook.domain.entity

/** Author of a book: the mappers build it with Author() and set the fields. */
data class Author(
    var id: Long = -1, var name: String = "", var booksCount: Int = 0
)
