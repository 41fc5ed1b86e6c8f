/*
 * Search hits form a closed hierarchy that shares an id. Books carry lists of people, and people
 * carry a name, a book count and a url.
 */
package com.ixdevia.abookpro.entities.search

sealed class SearchResult(open val id: Long) {
    /**
     * isFavorite is mutable, so the flag can change after creation; toBook copies whatever value
     * it holds at that moment.
     */
    data class SearchBook(
        override val id: Long,
        val totalTime: Long,
        val image: String,
        val title: String,
        var isFavorite: Boolean,
        val authors: List<SearchPerson>,
        val readers: List<SearchPerson>
    ) : SearchResult(id)

    data class SearchPerson(
        override val id: Long,
        val name: String,
        val booksCount: Int,
        val url: String
    ) : SearchResult(id)
}
