/*
 * Mutable author record; every field has a default, so AuthorLocal() needs no arguments.
 */
package com.garvedex.abook.source.storage.local.data.author

data class AuthorLocal(
    var id: Long = -1,
    var name: String = "",
    var booksCount: Int = 0,
    var bookId: Long = 768,
    var url: String = ""
)
