/*
 * Holds a user-added book as a serializable entry and, via toBook, converts it to Book, wrapping
 * the author, reader and series strings in new objects.
 */
package com.ixdevia.abookpro.entities.mybooks

import com.ixdevia.abookpro.entities.Author
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.BookLocationType
import com.ixdevia.abookpro.entities.Reader
import com.ixdevia.abookpro.entities.Series
import com.ixdevia.abookpro.entities.Track

import java.io.Serializable
import java.util.Calendar

/**
 * Defaults of -1 mark an unknown id and totals; timeCreated defaults to the clock time at
 * construction.
 */
data class MyBook(
    override val id: Long = -1,
    var title: String = "",
    val imageUrl: String = "",
    var author: String = "",
    val uri: List<Track>,
    val series: String,
    var reader: String = "",
    val totalTime: Long = -1L,
    val totalSize: Float = -1f,
    val readingProgress: Float = 0f,
    val timeCreated: Long = Calendar.getInstance().timeInMillis
) : AbstractMyBook(id), Serializable

/**
 * Inside apply, bare names resolve to the new Book, so the source fields need this@toBook.
 */
fun MyBook.toBook(): Book = Book().apply {
    id = this@toBook.id
    title = this@toBook.title
    imageUrl = this@toBook.imageUrl
    author = Author().apply {
        name = this@toBook.author
    }
    isMyBook = true
    tracks = this@toBook.uri
    reader = Reader().apply {
        name = this@toBook.reader
    }
    series = Series().apply {
        name = this@toBook.series
    }
    locationType = BookLocationType.MY_BOOK
    totalTime = this@toBook.totalTime
    totalSize = this@toBook.totalSize
}
