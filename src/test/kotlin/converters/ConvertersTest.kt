/*
 * Builds server response objects and checks how the mapping extensions and ResponseMappers turn
 * them into the app's books, people and series. The tests cover which author or reader is picked,
 * how times are scaled and which marker values replace missing fields. The book helper fills every
 * BookResponse field it does not expose with null, so each test sets only what it checks.
 */
package converters

import com.ixdevia.abookpro.remote.entity.response.SerieResponse
import com.ixdevia.abookpro.remote.entity.response.TrackResponse
import com.ixdevia.abookpro.remote.entity.response.autors.AuthorResponse
import com.ixdevia.abookpro.remote.entity.response.books.BookResponse
import com.ixdevia.abookpro.remote.entity.response.readers.ReaderResponse
import com.ixdevia.abookpro.remote.entity.response.search.SearchBookResponse
import com.ixdevia.abookpro.remote.entity.response.search.SearchPersonResponse
import com.ixdevia.abookpro.remote.entity.response.series.BookSeriesResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the remote sources rest on when they turn server responses into the app's books, people and series. */
class ConvertersTest {
    /**
     * Every list and number defaults to null except id 101, so a mapped result shows how absent
     * fields are handled unless the test passes a value.
     */
    private fun book(
        id: Long? = 101,
        authors: List<AuthorResponse>? = null,
        readers: List<ReaderResponse>? = null,
        tracks: List<TrackResponse>? = null,
        totalTime: Long? = null,
        totalSize: Double? = null,
        serie: SerieResponse? = null,
        recommended: List<BookResponse>? = null,
    ) = BookResponse(id, "Title", null, null, serie, authors, readers, null, null, tracks, totalTime, totalSize,
        recommended, null, null, null, null)

    @Test
    fun theRequestedAuthorIsPreferredElseTheFirst() {
        val authors = listOf(AuthorResponse(1, "First", 3), AuthorResponse(2, "Second", 5))
        // toBookByAuthor(2) picks the author whose id is 2; with 9, which no author has, it falls
        // back to the first in the list.
        assertEquals("Second", book(authors = authors).toBookByAuthor(2).author.name)
        assertEquals("First", book(authors = authors).toBookByAuthor(9).author.name)
        // ResponseMappers.toBook takes no author id and yields the first author.
        assertEquals("First", ResponseMappers.toBook(book(authors = authors)).author.name)
        // authorsIds keeps every author's id in the response's order, whichever author was picked.
        assertEquals(listOf(1L, 2L), book(authors = authors).toBookByAuthor(2).authorsIds)
    }

    @Test
    fun onlyTheFirstReaderIsKept() {
        val readers = listOf(ReaderResponse(7, "Reader A", 1), ReaderResponse(8, "Reader B", 2))
        val mapped = book(readers = readers).toBookByAuthor(null)
        // Only the first reader becomes reader, while readersIds keeps both ids; an empty list
        // gives the reader id -1.
        assertEquals(7L, mapped.reader.id)
        assertEquals(listOf(7L, 8L), mapped.readersIds)
        assertEquals(-1L, book(readers = emptyList()).toBookByAuthor(null).reader.id)
    }

    @Test
    fun totalTimeIsScaledToMillisButTrackTimeIsNot() {
        val mapped = book(totalTime = 90, tracks = listOf(TrackResponse(5, "Part 1", 42, null))).toBookByAuthor(null)
        // 90 becomes 90 * 1000 = 90_000, while the track's 42 is kept as given and its null url
        // becomes an empty string.
        assertEquals(90_000L, mapped.totalTime)
        assertEquals(42L, mapped.tracks.single().time)
        assertEquals("", mapped.tracks.single().url)
        // A null totalTime maps to 0, not to the -1 marker that other absent numbers get.
        assertEquals(0L, book().toBookByAuthor(null).totalTime)
    }

    @Test
    fun absentValuesGetTheirMarkers() {
        val mapped = book(id = null).toBookByAuthor(null)
        // A null id becomes -1 and a null description an empty string.
        assertEquals(-1L, mapped.id)
        assertEquals("", mapped.description)
        // An unknown size stays apart from a real zero.
        assertEquals(-1F, mapped.totalSize)
        assertEquals(0F, book(totalSize = 0.0).toBookByAuthor(null).totalSize)
        // A null series stays null rather than getting a marker, and null genres become an empty
        // list.
        assertNull(mapped.series)
        assertTrue(mapped.genres.isEmpty())
        // A null booksCount on an author or a reader becomes -1.
        assertEquals(-1, AuthorResponse(3, null, null).toAuthor().booksCount)
        assertEquals(-1, ReaderResponse(4, null, null).toReader().booksCount)
    }

    @Test
    fun seriesAndRecommendationsAreMapped() {
        val recommended = book(id = 102, authors = listOf(AuthorResponse(1, "First", 3)))
        val mapped = book(serie = SerieResponse(11, "Saga"), recommended = listOf(recommended)).toBookByAuthor(null)
        // The series keeps the response's id and name, and each recommended BookResponse is mapped
        // as well, down to its first author.
        assertEquals(11L, mapped.series!!.id)
        assertEquals("Saga", mapped.series!!.name)
        assertEquals(102L, mapped.recommendedBooks.single().id)
        assertEquals("First", mapped.recommendedBooks.single().author.name)
    }

    @Test
    fun bookSeriesKeepsItsAuthors() {
        // A null series name becomes an empty string, and an author with a null id gets -1 while
        // keeping its name.
        val series = BookSeriesResponse(5, null, "img", listOf(BookSeriesResponse.AuthorsResponse(null, "Writer"))).toBookSeries()
        assertEquals(5, series.id)
        assertEquals("", series.name)
        assertEquals(-1, series.authors.single().id)
        assertEquals("Writer", series.authors.single().name)
    }

    @Test
    fun searchResultsScaleTimeAndStartUnmarked() {
        // The person's books count arrives as the string "12" and is parsed to the number 12.
        val person = SearchPersonResponse(3, "Writer", "12", null)
        val found = SearchBookResponse(101, 60, "img", "Title", listOf(person), emptyList()).toSearchBook()
        // 60 is scaled by 1000 to 60_000 as with a book's totalTime; isFavorite starts false and
        // the author's url comes out as an empty string.
        assertEquals(60_000L, found.totalTime)
        assertEquals(false, found.isFavorite)
        assertEquals(12, found.authors.single().booksCount)
        assertEquals("", found.authors.single().url)
    }
}
