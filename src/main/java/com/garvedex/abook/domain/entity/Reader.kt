package com.garvedex.abook.domain.entity

/** Reader (narrator) of a book: the mappers build it with Reader() and set the fields. */
data class Reader(
    var id: Long = -1, var name: String = "", var booksCount: Int = 0
)
