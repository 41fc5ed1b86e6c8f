/*
 * Mutable book record with ratings, favorite state, duration, size and reading progress, embedding
 * its serie, author and reader.
 */
package com.garvedex.abook.source.storage.local.data.book

import com.garvedex.abook.source.storage.local.data.SerieLocal
import com.garvedex.abook.source.storage.local.data.author.AuthorLocal
import com.garvedex.abook.source.storage.local.data.reader.ReaderLocal

import java.util.Calendar

/**
 * timeCreated reads the clock at construction, so two default BookLocal() instances usually differ
 * under data-class equality.
 */
data class BookLocal(
    var id: Long = -1,
    var title: String = "",
    var description: String = "",
    var imageUrl: String = "",
    var serie: SerieLocal = SerieLocal(),
    var author: AuthorLocal = AuthorLocal(),
    var reader: ReaderLocal = ReaderLocal(),
    var rate: Double = -1.0,
    var rateCount: Int = 0,
    var reviewCount: Int = 0,
    var favorite: Boolean = false,
    var totalTime: Long = -1,
    var totalSize: Float = -1f,
    var readingProgress: Float = 0f,
    var timeCreated: Long = Calendar.getInstance().timeInMillis,
    var favoriteChangeTime: Long = 0
)
