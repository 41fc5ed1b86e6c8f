/*
 * Represents a search hit as a book or a person, each passing its id to the sealed base.
 */
package com.garvedex.abook.domain.entity.search

sealed class SearchResult(open val id: Long) {
    data class SearchBook(
        override val id: Long,
        val totalTime: Long,
        val image: String,
        val title: String,
        var isFavorite: Boolean,
        val authors: List<SearchPerson>,
        val readers: List<SearchPerson>
    ): SearchResult(id)

    data class SearchPerson(
        override val id: Long,
        val name: String,
        val type: SearchType,
        val booksCount: Int,
        val url: String
    ): SearchResult(id)
}
