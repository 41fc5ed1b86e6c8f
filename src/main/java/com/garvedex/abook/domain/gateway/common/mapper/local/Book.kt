/*
 * Converts between the domain entities (book, bookmark, track, genre, series, author, reader,
 * reading progress, book series) and the local storage rows and DTOs, in both directions. Reading
 * starts from a DTO, takes scalar fields from its wrapped bookEntity row, and hands nested rows to
 * the author, reader, series, track and genre mappers. Writing builds default DTOs and rows and
 * fills them through copy. The functions hold no state and call each other only for nested
 * objects, so each can be used on its own.
 */
package com.garvedex.abook.domain.gateway.common.mapper.local

import com.garvedex.abook.domain.entity.Author
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.Bookmark
import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.domain.entity.ReadBookProgress
import com.garvedex.abook.domain.entity.Reader
import com.garvedex.abook.domain.entity.Series
import com.garvedex.abook.domain.entity.Track
import com.garvedex.abook.domain.entity.errors.BookSeries
import com.garvedex.abook.domain.gateway.common.orDefault
import com.garvedex.abook.source.storage.local.data.BookProgressLocal
import com.garvedex.abook.source.storage.local.data.BookmarkDTO
import com.garvedex.abook.source.storage.local.data.BookmarkLocal
import com.garvedex.abook.source.storage.local.data.GenreLocal
import com.garvedex.abook.source.storage.local.data.SerieLocal
import com.garvedex.abook.source.storage.local.data.TrackLocal
import com.garvedex.abook.source.storage.local.data.author.AuthorLocal
import com.garvedex.abook.source.storage.local.data.book.BookDTO
import com.garvedex.abook.source.storage.local.data.book.BookLocal
import com.garvedex.abook.source.storage.local.data.book.FullBookDTO
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesAuthorLocal
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesDTO
import com.garvedex.abook.source.storage.local.data.reader.ReaderLocal

/**
 * Scalar fields come from the wrapped bookEntity row, while tracks and genres come from the DTO's
 * own lists. The this@toBook label is needed because inside apply a bare tracks or genres would
 * refer to the new Book's field.
 */
fun BookDTO.toBook() =
    Book().apply {
        id = bookEntity.id.orDefault()
        title = bookEntity.title
        description = bookEntity.description
        imageUrl = bookEntity.imageUrl
        author = bookEntity.author.toAuthor()
        reader = bookEntity.reader.toReader()
        favorite = bookEntity.favorite
        totalTime = bookEntity.totalTime
        readingProgress = bookEntity.readingProgress
        tracks = this@toBook.tracks.map { it.toEntity() }
        rate = bookEntity.rate
        rateCount = bookEntity.rateCount
        reviewCount = bookEntity.reviewCount
        genres = this@toBook.genres.map { it.toEntity() }
        series = bookEntity.serie.toSerie()
    }

/** A missing row (null) maps to an empty Book. */
@JvmName("toBookOrEmpty")
fun BookDTO?.toBook(): Book = this?.toBook() ?: Book()

/**
 * The nested book goes through BookLocal.toEntity, so it carries only that row's basic fields,
 * with no tracks, genres, rating or series.
 */
fun BookmarkDTO.toBookmark() =
    Bookmark().apply {
        id = bookmarkEntity.id.orDefault()
        time = bookmarkEntity.time.orDefault()
        trackUrl = bookmarkEntity.trackUrl
        text = bookmarkEntity.text
        trackId = bookmarkEntity.trackId
        book = this@toBookmark.book.toEntity()
    }

/**
 * Only the listed columns are copied. Rate, rateCount, reviewCount, series, tracks and genres stay
 * at whatever Book() gives them.
 */
fun BookLocal.toEntity() =
    Book().apply {
        id = this@toEntity.id.orDefault()
        title = this@toEntity.title
        description = this@toEntity.description
        imageUrl = this@toEntity.imageUrl
        author = this@toEntity.author.toAuthor()
        reader = this@toEntity.reader.toReader()
        favorite = this@toEntity.favorite
        totalTime = this@toEntity.totalTime
        readingProgress = this@toEntity.readingProgress
    }

fun TrackLocal.toEntity() = Track().also {
    it.id = this.id
    it.name = this.name
    it.time = this.time
    it.url = this.url
}

/**
 * Unlike toGenre, this sets isActive, count and winCount to 0 for every genre instead of reading
 * them from the row. It passes name and image through orEmpty.
 */
fun GenreLocal.toEntity() =
    Genre(
        id = id.orDefault(),
        name = name.orEmpty(),
        image = image.orEmpty(),
        isActive = 0,
        count = 0,
        winCount = 0
    )

/**
 * A null name is replaced with an empty string.
 */
fun SerieLocal.toSerie() =
    Series(id = id.orDefault(), name = name ?: "")

fun AuthorLocal.toAuthor() = Author().also {
    it.id = this.id.orDefault()
    it.name = this.name
    it.booksCount = this.booksCount
}

fun ReaderLocal.toReader() = Reader().also {
    it.id = this.id.orDefault()
    it.name = this.name
    it.booksCount = this.booksCount
}

/**
 * Field names differ between the layers: trackNumber becomes trackIndex and trackProgress becomes
 * trackPosition.
 */
fun BookProgressLocal.toEntity() =
    ReadBookProgress(
        bookId = this.bookId,
        trackIndex = this.trackNumber,
        trackPosition = this.trackProgress,
        trackPercentPosition = this.trackPercentPosition,
        type = this.type
    )

/**
 * Starts from default BookDTO and BookLocal instances and overrides fields with copy, so any DTO
 * field not named here, such as its genre list, keeps its default. A null series is stored as a
 * default SerieLocal, and each track is tagged with this book's id.
 */
fun Book.toBookLocal() =
    BookDTO().copy(
        bookEntity = BookLocal().copy(
            id = id.orDefault(),
            title = title,
            description = description,
            imageUrl = imageUrl,
            author = author.toAuthorLocal(),
            reader = reader.toReaderLocal(),
            favorite = favorite,
            totalTime = totalTime,
            totalSize = totalSize,
            readingProgress = readingProgress,
            rate = rate,
            rateCount = rateCount,
            reviewCount = reviewCount,
            serie = series?.toSerieLocal() ?: SerieLocal()
        ),
        tracks = tracks.map { it.toLocal(this.id) }
    )

/**
 * Unlike toBookLocal, this leaves rate, the rating counts and series at the BookLocal defaults and
 * fills the genre, author and reader id lists instead. Each list is copied into a new ArrayList,
 * and a null list gives an empty one.
 */
fun Book.toBookFull() =
    FullBookDTO().copy(
        bookEntity = BookLocal().copy(
            id = id.orDefault(),
            title = title.orEmpty(),
            description = description.orEmpty(),
            imageUrl = imageUrl.orEmpty(),
            author = author.toAuthorLocal(),
            reader = reader.toReaderLocal(),
            favorite = favorite or false,
            totalTime = totalTime.orDefault(),
            totalSize = totalSize,
            readingProgress = readingProgress
        ),
        tracks = tracks.map { it.toLocal(bookId = this.id) },
        genres = ArrayList(genresIds.orEmpty()),
        authors = ArrayList(authorsIds.orEmpty()),
        readers = ArrayList(readersIds.orEmpty())
    )


/**
 * An empty input returns emptyList() without mapping. Otherwise each book goes through toBookFull.
 */
fun List<Book>.toLocalFull(): List<FullBookDTO> = if (isNotEmpty()) map { it.toBookFull() } else emptyList()

fun List<Author>.toLocalAuthors(): List<AuthorLocal> = map { it.toAuthorLocal() }

fun List<Reader>.toLocalReaders(): List<ReaderLocal> = map { it.toReaderLocal() }

/**
 * A null booksCount is stored as 0.
 */
fun Author.toAuthorLocal() =
    AuthorLocal(id = id.orDefault(), name = name.orEmpty(), booksCount = booksCount ?: 0)

fun Series.toSerieLocal() = SerieLocal(id = id.orDefault(), name = name)

fun Reader.toReaderLocal() =
    ReaderLocal().copy(id = id.orDefault(), name = name, booksCount = booksCount)

/**
 * Track holds no link to its book, so the owning book's id is passed in and written to the row.
 */
fun Track.toLocal(bookId: Long) =
    TrackLocal().copy(
        id = id.orDefault(),
        name = name.orEmpty(),
        bookId = bookId,
        time = time.orDefault(),
        url = url.orEmpty()
    )

/**
 * bookId is read from the nested book, and syncState is set to 0 for every bookmark mapped here.
 */
fun Bookmark.toBookmarkLocal() =
    BookmarkLocal(
        id = id.orDefault(),
        bookId = book.id.orDefault(),
        trackUrl = trackUrl,
        time = time,
        trackId = trackId,
        text = text,
        syncState = 0
    )

/**
 * Authors come from the DTO's separate authorLocals list, and each is converted with
 * BookSeriesAuthorLocal.toEntity below.
 */
fun BookSeriesDTO.toEntity() =
    BookSeries(
        id = bookSeriesLocal.id,
        name = bookSeriesLocal.name,
        image = bookSeriesLocal.image,
        authors = authorLocals.map { it.toEntity() }
    )

/**
 * The row's authorId becomes the entity's id.
 */
fun BookSeriesAuthorLocal.toEntity() =
    BookSeries.Author(id = authorId, name = name)
