/*
 * Holds a mutable bookmark: a time and text on a track of a book, compared by value over a subset
 * of its fields.
 */
package com.garvedex.abook.domain.entity

class Bookmark {
    var id: Long = -1
    var book = Book()
    var trackUrl = ""
    var trackId: Long = -1
    var time: Long = 0L
    var text: String = ""

    /**
     * Only id, time, trackUrl and text are compared, so bookmarks differing only in book or
     * trackId count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Bookmark

        if (id != other.id) return false
        if (time != other.time) return false
        if (trackUrl != other.trackUrl) return false
        if (text != other.text) return false

        return true
    }

    /**
     * Hashes the same four fields that equals compares, so equal bookmarks get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + trackUrl.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }
}
