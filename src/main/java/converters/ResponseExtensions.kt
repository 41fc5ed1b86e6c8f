/*
 * Extension functions that turn server response objects into app entities. Each one does no work
 * of its own and hands its receiver to the matching function of ResponseMappers or SearchMappers,
 * so any change to a conversion belongs in those objects, not here.
 */
package converters

import com.ixdevia.abookpro.entities.Author
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.Reader
import com.ixdevia.abookpro.entities.errors.BookSeries
import com.ixdevia.abookpro.entities.search.SearchResult
import com.ixdevia.abookpro.remote.entity.response.autors.AuthorResponse
import com.ixdevia.abookpro.remote.entity.response.books.BookResponse
import com.ixdevia.abookpro.remote.entity.response.readers.ReaderResponse
import com.ixdevia.abookpro.remote.entity.response.search.SearchBookResponse
import com.ixdevia.abookpro.remote.entity.response.search.SearchPersonResponse
import com.ixdevia.abookpro.remote.entity.response.series.BookSeriesResponse

// The remote sources call the mappers of ResponseMappers and SearchMappers on the response itself.

fun BookResponse.toBookByAuthor(bookAuthorId: Long?): Book = ResponseMappers.toBookByAuthor(this, bookAuthorId)

fun AuthorResponse.toAuthor(): Author = ResponseMappers.toAuthor(this)

fun ReaderResponse.toReader(): Reader = ResponseMappers.toReader(this)

fun BookSeriesResponse.toBookSeries(): BookSeries = ResponseMappers.toBookSeries(this)

/**
 * Search hits become the SearchResult subtypes SearchBook and SearchPerson, and SearchMappers maps
 * them instead of ResponseMappers.
 */
fun SearchBookResponse.toSearchBook(): SearchResult.SearchBook = SearchMappers.toSearchBook(this)

fun SearchPersonResponse.toSearchPerson(): SearchResult.SearchPerson = SearchMappers.toSearchPerson(this)
