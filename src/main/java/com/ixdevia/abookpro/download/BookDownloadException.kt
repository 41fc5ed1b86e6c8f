/*
 * Exception for a failed book download, carrying the book's id, title and cause.
 */
package com.ixdevia.abookpro.download

import com.ixdevia.abookpro.entities.Book

class BookDownloadException(
    throwable: Throwable,
    book: Book
) : Exception(
    "bookId = ${book.id}, bookName = ${book.title}" + " " + throwable.message, throwable
)
