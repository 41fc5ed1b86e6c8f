/*
 * Holds one search's matches as separate author, reader and book lists.
 */
package com.garvedex.abook.domain.entity.search

data class SearchAll (
    val authors: List<SearchResult.SearchPerson>,
    val readers: List<SearchResult.SearchPerson>,
    val books: List<SearchResult.SearchBook>
) {
    companion object
}
