/*
 * Builds search result entities from search responses, copying fields directly. Total time is
 * multiplied by 1000, and a missing person url becomes an empty string.
 */
package converters

import com.ixdevia.abookpro.entities.search.SearchResult
import com.ixdevia.abookpro.remote.entity.response.search.SearchBookResponse
import com.ixdevia.abookpro.remote.entity.response.search.SearchPersonResponse

object SearchMappers {

    /**
     * Every mapped search book gets false for this flag, whatever the response holds.
     */
    fun toSearchBook(response: SearchBookResponse): SearchResult.SearchBook = SearchResult.SearchBook(
        response.id,
        response.totalTime * 1000,
        response.image,
        response.title,
        false,
        response.authors.map { toSearchPerson(it) },
        response.readers.map { toSearchPerson(it) }
    )

    fun toSearchPerson(response: SearchPersonResponse): SearchResult.SearchPerson = SearchResult.SearchPerson(
        response.id,
        response.name,
        response.booksCount.toInt(),
        response.url ?: ""
    )
}
