/*
 * Converts a MyBook into the general Book entity. It copies the scalar fields and wraps the
 * author, reader and series strings in new Author, Reader and Series objects.
 */
@file:JvmName("MyBookKt")

package com.garvedex.abook.domain.entity.mybooks

import com.garvedex.abook.domain.entity.Author
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.Reader
import com.garvedex.abook.domain.entity.Series

fun MyBook.toBook() = Book().apply {
    // this@toBook is needed because, inside apply, bare names resolve to the new Book's own
    // properties.
    id = this@toBook.id
    title = this@toBook.title
    imageUrl = this@toBook.imageUrl
    author = Author().apply {
        name = this@toBook.author
    }
    // Always set, whatever the source values are.
    isMyBook = true
    // The uri track list is assigned as it is and is not rebuilt here.
    tracks = this@toBook.uri
    reader = Reader().apply {
        name = this@toBook.reader
    }
    series = Series().apply {
        name = this@toBook.series
    }
    totalTime = this@toBook.totalTime
    totalSize = this@toBook.totalSize
    readingProgress = this@toBook.readingProgress
}
