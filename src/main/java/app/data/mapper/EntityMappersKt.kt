package app.data.mapper

import com.ixdevia.abookpro.entities.Author
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.BookCategory
import com.ixdevia.abookpro.entities.BookLocationType
import com.ixdevia.abookpro.entities.Bookmark
import com.ixdevia.abookpro.entities.Genre
import com.ixdevia.abookpro.entities.ReadBookProgress
import com.ixdevia.abookpro.entities.Reader
import com.ixdevia.abookpro.entities.Series
import com.ixdevia.abookpro.entities.Track
import com.ixdevia.abookpro.entities.mybooks.DownloadState
import com.ixdevia.abookpro.entities.mybooks.DownloadingStatus
import com.ixdevia.abookpro.local.data.BookProgressLocal
import com.ixdevia.abookpro.local.data.BookmarkDTO
import com.ixdevia.abookpro.local.data.BookmarkLocal
import com.ixdevia.abookpro.local.data.GenreLocal
import com.ixdevia.abookpro.local.data.SerieLocal
import com.ixdevia.abookpro.local.data.TrackLocal
import com.ixdevia.abookpro.local.data.author.AuthorLocal
import com.ixdevia.abookpro.local.data.book.BookDTO
import com.ixdevia.abookpro.local.data.book.BookLocal
import com.ixdevia.abookpro.local.data.downloadbooks.DownloadBookLocal
import com.ixdevia.abookpro.local.data.mybook.MyBookLocale
import com.ixdevia.abookpro.local.data.reader.ReaderLocal
import mapper.toLocal as toGenreLocale

/**
 * Builds the full domain Book from a stored DTO. Core fields come from bookEntity, while tracks,
 * progress, recommended books, categories and genres come from the DTO's own lists. A null
 * progress gives a null readingProgress. Categories for which BookCategory.valueOf yields null are
 * dropped by mapNotNull.
 */
internal fun BookDTO.toBook() = Book(
    id = bookEntity.id,
    title = bookEntity.title,
    description = bookEntity.description,
    imageUrl = bookEntity.imageUrl,
    author = bookEntity.author.toAuthor(),
    reader = bookEntity.reader.toReader(),
    totalTime = bookEntity.totalTime,
    tracks = tracks.map { it.toTrack() },
    readingProgress = progress?.toReadBookProgress(),
    rate = bookEntity.rate,
    rateCount = bookEntity.rateCount,
    reviewCount = bookEntity.reviewCount,
    recommendedBooks = recommendedBooks.map {
        // Recommended books are rebuilt with only the fields listed here, so their tracks,
        // progress, categories and genres are not copied. Their favorite comes straight from the
        // stored flag rather than from categories.
        Book(
            id = it.id,
            title = it.title,
            description = it.description,
            imageUrl = it.imageUrl,
            author = it.author.toAuthor(),
            reader = it.reader.toReader(),
            totalTime = it.totalTime,
            rate = it.rate,
            rateCount = it.rateCount,
            reviewCount = it.reviewCount,
            favorite = it.favorite
        )
    },
    categories = categories.mapNotNull { BookCategory.valueOf(it.categoryId) },
    genres = genres.map {
        it.toGenre()
    },
    series = bookEntity.serie.let {
        // A null id becomes -1L and a null name becomes an empty string, so the book always gets a
        // Series object.
        Series(
            it.id ?: -1L,
            it.name ?: ""
        )
    }
).also {
    // A book counts as favorite when it carries the FAVORITE category
    it.favorite = it.categories.contains(BookCategory.FAVORITE)
}

internal fun Author.toAuthorLocal(): AuthorLocal {
    return AuthorLocal(
        id = this.id,
        name = this.name,
        booksCount = this.booksCount
    )
}

/**
 * Flattens a Book into the my-books record. Author and reader keep only their names, each track is
 * stored with this book's id as bookId, and a null series is saved as an empty name.
 */
internal fun Book.toMyBookLocale(): MyBookLocale {
    return MyBookLocale().also {
        it.id = id
        it.title = title
        it.imageUrl = imageUrl
        it.author = author.name
        it.reader = reader.name
        it.uri = tracks.map { track ->
            TrackLocal(
                id = track.id,
                name = track.name,
                bookId = id,
                time = track.time,
                url = track.url
            )
        }
        it.series = (series?.name ?: "")
        it.totalTime = totalTime
        it.totalSize = totalSize
    }
}

/**
 * Stores an empty SerieLocal() when series is null. Tracks, genres and recommended books are not
 * part of BookLocal; toBookDto writes them.
 */
internal fun Book.toBookLocal(): BookLocal {
    return BookLocal(
        id = this.id,
        title = this.title,
        description = this.description,
        imageUrl = this.imageUrl,
        author = this.author.toAuthorLocal(),
        reader = this.reader.toReaderLocal(),
        favorite = this.favorite,
        rate = this.rate,
        rateCount = this.rateCount,
        reviewCount = this.reviewCount,
        totalTime = this.totalTime,
        totalSize = this.totalSize,
        serie = this.series?.toSerieLocal() ?: SerieLocal()
    )
}

internal fun Reader.toReaderLocal(): ReaderLocal {
    return ReaderLocal(
        id = this.id,
        name = this.name,
        booksCount = this.booksCount
    )
}

internal fun Series.toSerieLocal(): SerieLocal {
    return SerieLocal(
        id = this.id,
        name = this.name
    )
}

internal fun List<Book>.toBookDtoList(): List<BookDTO> {
    return this.map { it.toBookDto() }
}

/**
 * Reverses BookDTO.toBook. Tracks are tagged with the parent book id and genres go through the
 * aliased toLocal mapper. Recommended books are stored only as BookLocal, so their tracks and
 * genres are lost. Categories and progress are not set here.
 */
internal fun Book.toBookDto() = BookDTO().also {
    it.bookEntity = toBookLocal()
    it.tracks = this.tracks.map { track ->
        TrackLocal(
            id = track.id,
            name = track.name,
            bookId = id,
            time = track.time,
            url = track.url
        )
    }
    it.genres = genres.map { genre ->
        genre.toGenreLocale()
    }
    it.recommendedBooks = recommendedBooks.map { book ->
        book.toBookLocal()
    }
}

internal fun AuthorLocal.toAuthor(): Author {
    return Author(
        id = this.id,
        name = this.name,
        booksCount = this.booksCount
    )
}

internal fun ReaderLocal.toReader(): Reader {
    return Reader(
        id = this.id,
        name = this.name,
        booksCount = this.booksCount
    )
}

internal fun TrackLocal.toTrack(): Track {
    return Track(
        id = this.id,
        name = this.name,
        time = this.time,
        url = this.url
    )
}

/**
 * Renames trackNumber and trackProgress to trackIndex and trackPosition.
 */
internal fun BookProgressLocal.toReadBookProgress(): ReadBookProgress {
    return ReadBookProgress(
        bookId = bookId,
        trackIndex = trackNumber,
        trackPosition = trackProgress,
        trackPercentPosition = trackPercentPosition,
        type = type
    )
}

/**
 * Builds a Book for the user's own library, with isMyBook set to true and locationType set to
 * MY_BOOK. Author, reader and series carry only names, and similar books are mapped recursively
 * through this same function.
 */
internal fun MyBookLocale.toBook(): Book {
    return Book(
        id = id,
        title = title,
        imageUrl = imageUrl,
        author = Author(name = author),
        isMyBook = true,
        tracks = uri.map { it.toTrack() },
        reader = Reader(name = reader),
        series = Series(name = series),
        recommendedBooks = similarBooks.map { it.toBook() },
        readingProgress = progress?.toReadBookProgress(),
        locationType = BookLocationType.MY_BOOK,
        totalTime = totalTime,
        totalSize = totalSize
    )
}

internal fun BookmarkDTO.toBookmark(): Bookmark {
    // A bookmark with no linked book still maps; its bookId, name and image then come from a
    // default BookLocal.
    val book = book ?: BookLocal()
    val bookmark = bookmarkEntity
    return Bookmark(
        id = bookmark.id,
        bookId = book.id,
        bookName = book.title,
        imageUrl = book.imageUrl,
        trackUrl = bookmark.trackUrl,
        trackId = bookmark.trackId,
        time = bookmark.time,
        text = bookmark.text,
        isSync = bookmark.isSync
    )
}

/**
 * isActive is stored as an integer, and only 1 maps to true; 0 or any other value maps to false.
 */
internal fun GenreLocal.toGenre(): Genre {
    return Genre(
        this.id,
        this.name,
        image,
        this.isActive == 1,
        0,
        0
    )
}

internal fun DownloadBookLocal.toDownloadState(): DownloadState {
    return DownloadState(
        bookId = bookId,
        bytesTotal = bytesTotal,
        bytesDownloaded = bytesDownloaded,
        progress = progress,
        status = DownloadingStatus.valueOf(status)
    )
}

internal fun Bookmark.toBookmarkLocal(): BookmarkLocal {
    return BookmarkLocal(
        id = this.id,
        bookId = this.bookId,
        trackUrl = this.trackUrl,
        time = this.time,
        text = this.text,
        trackId = this.trackId,
        isSync = this.isSync
    )
}

internal fun DownloadState.toDownloadBookLocal(): DownloadBookLocal {
    return DownloadBookLocal(
        bookId = this.bookId,
        bytesTotal = this.bytesTotal,
        bytesDownloaded = this.bytesDownloaded,
        progress = this.progress,
        status = this.status.status
    )
}
