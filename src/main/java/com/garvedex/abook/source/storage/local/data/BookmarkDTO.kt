/*
 * Pairs a bookmark with its book so both travel as one value.
 */
package com.garvedex.abook.source.storage.local.data

import com.garvedex.abook.source.storage.local.data.book.BookLocal

data class BookmarkDTO(
    var bookmarkEntity: BookmarkLocal = BookmarkLocal(),
    var book: BookLocal = BookLocal()
)
