/*
 * Serializable bookmark holding a book, a track and a time; type 1 marks a progress entry.
 */
package com.ixdevia.abookpro.entities

import java.io.Serializable

data class Bookmark(
    var id: Long = -1,
    var bookId: Long = -1,
    var bookName: String = "",
    var imageUrl: String = "",
    var trackUrl: String = "",
    var trackId: Long = -1,
    var time: Long = -1,
    var text: String = "",
    var isSync: Boolean = false,
    val type: Int = 2,
    val createdAt: Long = -1
) : Serializable {
    /**
     * The default type 2 is not a progress entry.
     */
    fun isProgress(): Boolean {
        return type == 1
    }
}
