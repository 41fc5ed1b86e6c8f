/*
 * Extension functions that turn search hits into Author, Reader and Book entities. A book keeps
 * only its first author and first reader, and falls back to default-built ones when a list is
 * empty.
 */
package com.ixdevia.abookpro.entities.search

import com.ixdevia.abookpro.entities.Author
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.Reader

fun SearchResult.SearchPerson.toAuthor() = Author(
    this.id,
    this.name,
    this.booksCount
)

/**
 * The image becomes imageUrl and isFavorite becomes favorite; every author or reader after the
 * first is dropped.
 */
fun SearchResult.SearchBook.toBook() =
    Book(
        this.id,
        this.title,
        imageUrl = this.image,
        author = this.authors.firstOrNull()?.toAuthor() ?: Author(),
        reader = this.readers.firstOrNull()?.toReader() ?: Reader(),
        favorite = this.isFavorite,
        totalTime = this.totalTime
    )

fun SearchResult.SearchPerson.toReader() =
    Reader(
        this.id,
        this.name,
        this.booksCount
    )
