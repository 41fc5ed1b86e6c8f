/*
 * Holds one genre row tied to a book, with no defaults.
 */
package com.garvedex.abook.source.storage.local.data

data class GenreLocal(
    var id: Long,
    var bookId: Long,
    var name: String,
    var image: String,
    var isActive: Int,
    var count: Int,
    var winCount: Int
)
