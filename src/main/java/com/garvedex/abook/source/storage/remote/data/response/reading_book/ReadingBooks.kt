/*
 * Wraps reading-progress entries; with no annotation, Gson reads them from the JSON key books.
 */
package com.garvedex.abook.source.storage.remote.data.response.reading_book

data class ReadingBooks(
    val books: List<ReadingBook>
)
