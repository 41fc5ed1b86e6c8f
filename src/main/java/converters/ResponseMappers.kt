/*
 * Converts nullable network responses into app entities, replacing each missing field with a
 * default: -1, an empty string, zero, an empty list or a blank object. toBook calls toBookByAuthor
 * with no author id. toBookByAuthor then calls toBook for recommended books, so nested
 * recommendations are mapped as deep as the response goes.
 */
package converters

import com.google.android.gms.internal.ads.GenreResponseMapper
import com.ixdevia.abookpro.entities.Author
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.Reader
import com.ixdevia.abookpro.entities.Series
import com.ixdevia.abookpro.entities.Track
import com.ixdevia.abookpro.entities.errors.BookSeries
import com.ixdevia.abookpro.remote.entity.response.TrackResponse
import com.ixdevia.abookpro.remote.entity.response.autors.AuthorResponse
import com.ixdevia.abookpro.remote.entity.response.books.BookResponse
import com.ixdevia.abookpro.remote.entity.response.readers.ReaderResponse
import com.ixdevia.abookpro.remote.entity.response.series.BookSeriesResponse

object ResponseMappers {

    /**
     * If authorId matches one of the response's authors, that author becomes book.author.
     * Otherwise the first author is used, or a blank Author if there are none. Example: authors 5
     * and 9 with authorId 9 gives author 9, and authorId 3 gives author 5.
     */
    fun toBookByAuthor(response: BookResponse, authorId: Long?): Book {
        val book = Book()
        book.id = response.id ?: -1L
        book.title = response.title ?: ""
        book.imageUrl = response.image ?: ""
        val authorResponses = response.authors ?: emptyList()
        // Prefer the requested author, otherwise fall back to the first one
        val author = (if (authorId != null) authorResponses.firstOrNull { it.id == authorId } else null)
            ?.let { toAuthor(it) }
            ?: authorResponses.firstOrNull()?.let { toAuthor(it) }
            ?: Author()
        book.author = author
        val readers = response.readers ?: emptyList()
        // Only the first reader becomes the main reader, while readersIds below still lists every
        // reader.
        book.reader = readers.firstOrNull()?.let { toReader(it) } ?: Reader()
        book.tracks = response.tracks?.map { r: TrackResponse ->
            Track().apply {
                id = r.id ?: -1L
                name = r.name ?: ""
                time = r.time?.toLong() ?: 0L
                url = r.url ?: ""
            }
        } ?: emptyList()
        // Entries without an id map to -1 instead of being dropped, so each id list keeps one
        // entry per response entry.
        book.genresIds = response.genres?.map { it.id ?: -1L } ?: emptyList()
        book.authorsIds = response.authors?.map { it.id ?: -1L } ?: emptyList()
        book.readersIds = response.readers?.map { it.id ?: -1L } ?: emptyList()
        book.description = response.description ?: ""
        book.genres = response.genres?.map { GenreResponseMapper.map(it) } ?: emptyList()
        // Scaled by 1000, so a totalTime of 90 becomes 90000.
        book.totalTime = response.totalTime?.let { it * 1000 } ?: 0L
        // A missing size becomes -1, unlike a missing time, which becomes zero.
        book.totalSize = response.totalSize?.toFloat() ?: -1F
        book.rate = response.rate ?: 0.0
        book.rateCount = response.rateCount ?: 0
        book.reviewCount = response.reviewCount ?: 0
        // Stays null when the response has no series, instead of a blank Series.
        book.series = response.serie?.let {
            Series().apply {
                id = it.id ?: -1L
                name = it.name ?: ""
            }
        }
        book.recommendedBooks = response.recommendedBooks?.map { toBook(it) } ?: emptyList()
        return book
    }

    fun toBook(response: BookResponse): Book {
        return toBookByAuthor(response, authorId = null)
    }

    fun toAuthor(response: AuthorResponse): Author {
        val author = Author()
        author.id = response.id ?: -1L
        author.name = response.name ?: ""
        author.booksCount = response.booksCount ?: -1
        return author
    }

    fun toReader(response: ReaderResponse): Reader {
        val reader = Reader()
        reader.id = response.id ?: -1L
        reader.name = response.name ?: ""
        reader.booksCount = response.booksCount ?: -1
        return reader
    }

    fun toBookSeries(response: BookSeriesResponse): BookSeries {
        val id = response.id ?: -1
        val name = response.name ?: ""
        val image = response.image ?: ""
        val authors = response.authors?.map {
            BookSeries.Author(it.id ?: -1, it.name ?: "")
        } ?: emptyList()
        return BookSeries(id, name, image, ArrayList(authors))
    }
}
