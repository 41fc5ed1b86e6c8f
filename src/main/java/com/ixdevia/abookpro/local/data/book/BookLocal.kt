/*
 * Room entity for one book row, with serie, author and reader flattened into the same table under
 * serie_, author_ and reader_ column prefixes, so the book's own id column stays unprefixed for
 * BookDTO relations.
 */
package com.ixdevia.abookpro.local.data.book

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixdevia.abookpro.local.data.SerieLocal
import com.ixdevia.abookpro.local.data.author.AuthorLocal
import com.ixdevia.abookpro.local.data.reader.ReaderLocal

import java.util.Calendar

/**
 * timeCreated is read in milliseconds when an instance is constructed, so copies made with copy()
 * keep the original value.
 */
@Keep
@Entity
data class BookLocal (
    @PrimaryKey
    var id: Long = -1,
    var title: String = "",
    var description: String = "",
    var imageUrl: String = "",
    @Embedded(prefix = "serie_")
    var serie: SerieLocal = SerieLocal(),
    @Embedded(prefix = "author_")
    var author : AuthorLocal = AuthorLocal(),
    @Embedded(prefix = "reader_")
    var reader: ReaderLocal = ReaderLocal(),
    var rate: Double = 0.0,
    var rateCount: Int = 0,
    var reviewCount: Int = 0,
    var favorite: Boolean = false,
    var totalTime: Long = 0,
    var totalSize: Float = 0f,
    var readingProgress: Float = 0f,
    var timeCreated: Long = Calendar.getInstance().timeInMillis,
    var favoriteChangeTime: Long = 0
)
