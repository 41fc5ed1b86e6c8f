/*
 * Converts nullable network responses into domain entities and local storage rows, filling each
 * missing field with an empty string, zero, -1, an empty list, a default-built entity or the
 * result of orDefault. toBook is the main path: it builds a Book and hands nested authors,
 * readers, tracks, genres and the series to the smaller converters below. Series responses go two
 * ways. toBookSeries builds a domain BookSeries, while toDTO pairs the series row from toLocal
 * with the author rows from the list toLocal.
 */
package com.garvedex.abook.domain.gateway.common.mapper.remote

import com.garvedex.abook.domain.entity.Author
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.Reader
import com.garvedex.abook.domain.entity.Series
import com.garvedex.abook.domain.entity.Track
import com.garvedex.abook.domain.entity.errors.BookSeries
import com.garvedex.abook.domain.gateway.common.orDefault
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesAuthorLocal
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesDTO
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesLocal
import com.garvedex.abook.source.storage.remote.data.response.AuthorResponse
import com.garvedex.abook.source.storage.remote.data.response.BookResponse
import com.garvedex.abook.source.storage.remote.data.response.BookSeriesResponse
import com.garvedex.abook.source.storage.remote.data.response.ReaderResponse
import com.garvedex.abook.source.storage.remote.data.response.SerieResponse
import com.garvedex.abook.source.storage.remote.data.response.TrackResponse

/**
 * Only the first author and the first reader become the Book's author and reader, and a null or
 * empty list gives a default Author() or Reader(). The full lists are kept only as id lists.
 */
fun BookResponse.toBook(): Book =
    Book().apply {
        id = orDefault(this@toBook.id)
        title = this@toBook.title ?: ""
        imageUrl = this@toBook.image ?: ""
        author = this@toBook.authors?.firstOrNull()?.toAuthor() ?: Author()
        reader = this@toBook.readers?.firstOrNull()?.toReader() ?: Reader()
        tracks = this@toBook.tracks?.map { it.toEntity() } ?: emptyList()
        // A missing id maps to -1 instead of being dropped, so each id list keeps the same length
        // and order as its source list.
        genresIds = this@toBook.genres?.map { genre -> genre.id ?: -1 } ?: emptyList()
        authorsIds = this@toBook.authors?.map { author -> author.id ?: -1 } ?: emptyList()
        readersIds = this@toBook.readers?.map { reader -> reader.id ?: -1 } ?: emptyList()
        description = this@toBook.description ?: ""
        genres = this@toBook.genres?.map { genre -> genre.toGenre() } ?: emptyList()
        // The total time is multiplied by 1000, so 90 becomes 90000. A missing size becomes -1f,
        // and series stays null when the response has no serie.
        totalTime = orDefault(this@toBook.totalTime).toMilliseconds()
        totalSize = this@toBook.totalSize?.toFloat() ?: -1f
        rate = this@toBook.rate ?: 0.0
        rateCount = this@toBook.rateCount ?: 0
        reviewCount = this@toBook.reviewCount ?: 0
        series = this@toBook.serie?.toSerie()
        readingProgress = this@toBook.progress?.toFloat() ?: 0f
    }

fun TrackResponse.toEntity(): Track =
    Track().apply {
        id = orDefault(this@toEntity.id)
        name = this@toEntity.name ?: ""
        // The time is copied as it is, with no toMilliseconds scaling.
        time = this@toEntity.time?.toLong() ?: 0
        url = this@toEntity.url ?: ""
    }

fun List<BookResponse>.toEntity(): List<Book> = map { it.toBook() }

fun List<AuthorResponse>.toAuthorEntity(): List<Author> = map { it.toAuthor() }

fun List<ReaderResponse>.toReaderEntity(): List<Reader> = map { it.toReader() }

fun AuthorResponse.toAuthor(): Author =
    Author().apply {
        id = orDefault(this@toAuthor.id)
        name = this@toAuthor.name ?: ""
        booksCount = orDefault(this@toAuthor.booksCount)
    }

fun ReaderResponse.toReader(): Reader =
    Reader().apply {
        id = orDefault(this@toReader.id)
        name = this@toReader.name ?: ""
        booksCount = orDefault(this@toReader.booksCount)
    }

fun SerieResponse.toSerie(): Series =
    Series().apply {
        id = orDefault(this@toSerie.id)
        name = this@toSerie.name ?: ""
    }

fun BookSeriesResponse.toBookSeries(): BookSeries =
    BookSeries(
        id = id ?: -1,
        name = name.orEmpty(),
        image = image.orEmpty(),
        authors = this.authors.orEmpty().map { response ->
            BookSeries.Author(
                id = response.id ?: -1,
                name = response.name ?: ""
            )
        }
    )

fun BookSeriesResponse.toLocal(): BookSeriesLocal =
    BookSeriesLocal(
        id = orDefault(id),
        name = name ?: "",
        image = image ?: ""
    )

/**
 * Every author row gets the series' own id as its seriesId, which links it to the series row built
 * by toLocal.
 */
fun BookSeriesResponse.toDTO(): BookSeriesDTO =
    BookSeriesDTO(
        this.toLocal(),
        this.authors.toLocal(this.id)
    )

fun List<BookSeriesResponse.AuthorsResponse>?.toLocal(seriesId: Int?): List<BookSeriesAuthorLocal> =
    this?.map { response ->
        BookSeriesAuthorLocal(
            authorId = orDefault(response.id),
            seriesId = orDefault(seriesId),
            name = response.name ?: ""
        )
    } ?: emptyList()

fun Long.toMilliseconds(): Long = this * 1000
