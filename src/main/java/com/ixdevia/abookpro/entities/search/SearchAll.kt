/*
 * Groups search hits by kind; the empty companion lets other code attach extension members.
 */
package com.ixdevia.abookpro.entities.search

data class SearchAll(
    val authors: List<SearchResult.SearchPerson>,
    val readers: List<SearchResult.SearchPerson>,
    val books: List<SearchResult.SearchBook>
) {
    companion object
}
