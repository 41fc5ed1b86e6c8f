/*
 * Loads a book together with its related rows as one Room query result. The embedded BookLocal
 * supplies the id column, and Room fills each @Relation field with a separate lookup keyed on that
 * id. A lookup either matches a child table's bookId directly or goes through a join table that
 * pairs bookId with another entity's id.
 */
package com.ixdevia.abookpro.local.data.book

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.ixdevia.abookpro.local.data.BookProgressLocal
import com.ixdevia.abookpro.local.data.GenreLocal
import com.ixdevia.abookpro.local.data.TrackLocal
import com.ixdevia.abookpro.local.data.author.AuthorLocal
import com.ixdevia.abookpro.local.data.author.BookToAuthor
import com.ixdevia.abookpro.local.data.categories.BookWithCategory
import com.ixdevia.abookpro.local.data.genres.BookToGenre
import com.ixdevia.abookpro.local.data.reader.BookToReader
import com.ixdevia.abookpro.local.data.reader.ReaderLocal

@Keep
class BookDTO {
    @Embedded
    var bookEntity = BookLocal()

    @Relation(
        parentColumn = "id",
        entityColumn = "bookId"
    )
    /**
     * Every TrackLocal whose bookId equals this book's id, or an empty list if none match.
     */
    var tracks: List<TrackLocal> = listOf()

    @Relation(
        parentColumn = "id",
        entity = AuthorLocal::class,
        entityColumn = "id",
        associateBy = Junction(
            BookToAuthor::class,
            parentColumn = "bookId",
            entityColumn = "authorId"
        )
    )
    /**
     * Authors reached through BookToAuthor rows, separate from the single author embedded in
     * bookEntity.
     */
    var authors: List<AuthorLocal> = listOf()

    @Relation(
        parentColumn = "id",
        entity = ReaderLocal::class,
        entityColumn = "id",
        associateBy = Junction(BookToReader::class, parentColumn = "bookId", entityColumn = "readerId")
    )
    var readers: List<ReaderLocal> = listOf()

    @Relation(
        parentColumn = "id",
        entityColumn = "bookId"
    )
    /**
     * Nullable so Room can set null when no progress row matches; the default instance only exists
     * before loading.
     */
    var progress: BookProgressLocal? = BookProgressLocal()

    @Relation(
        parentColumn = "id",
        entityColumn = "bookId",
        entity = BookWithCategory::class
    )
    /**
     * BookWithCategory rows are matched on their own bookId column, with no junction table.
     */
    var categories = listOf<BookWithCategory>()

    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        entity = GenreLocal::class,
        associateBy = Junction(BookToGenre::class, parentColumn = "bookId", entityColumn = "genreId")
    )
    var genres = listOf<GenreLocal>()

    /**
     * Recommended books are themselves BookLocal rows, matched through BookToSimilarBook pairs.
     */
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(BookToSimilarBook::class, parentColumn = "bookId", entityColumn = "similarBookId")
    )
    var recommendedBooks: List<BookLocal> = listOf()
}
