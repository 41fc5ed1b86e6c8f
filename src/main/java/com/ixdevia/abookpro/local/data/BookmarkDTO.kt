package com.ixdevia.abookpro.local.data

import androidx.room.Embedded
import androidx.room.Relation
import com.ixdevia.abookpro.local.data.book.BookLocal

class BookmarkDTO {
    @Embedded var bookmarkEntity: BookmarkLocal = BookmarkLocal()
    @Embedded var book: BookLocal? = BookLocal()

    /**
     * Room fills tracks with TrackLocal rows whose bookId equals this row's book_id.
     */
    @Relation(
        parentColumn = "book_id",
        entityColumn = "bookId"
    )
    var tracks: List<TrackLocal> = emptyList()
}
