/*
 * Turns search responses into domain SearchResult and SearchAll values, and converts a found book
 * into the local BookDTO with author and reader records. Persons and books are mapped separately,
 * then SearchAll combines the three lists. A null response maps to an empty SearchAll.
 */
package com.garvedex.abook.domain.use_case.mappers

import com.garvedex.abook.domain.entity.search.SearchAll
import com.garvedex.abook.domain.entity.search.SearchResult
import com.garvedex.abook.domain.entity.search.SearchType
import com.garvedex.abook.source.storage.local.data.author.AuthorLocal
import com.garvedex.abook.source.storage.local.data.book.BookDTO
import com.garvedex.abook.source.storage.local.data.reader.ReaderLocal
import com.garvedex.abook.source.storage.remote.data.response.search.SearchAllResponse
import com.garvedex.abook.source.storage.remote.data.response.search.SearchBookResponse
import com.garvedex.abook.source.storage.remote.data.response.search.SearchPersonResponse

/**
 * booksCount defaults to 0 and url to an empty string; the type argument marks whether the person
 * is an author or a reader.
 */
fun SearchPersonResponse.toDomain(type: SearchType) = SearchResult.SearchPerson(
    id, name, type, booksCount ?: 0, url ?: ""
)

/**
 * A null response yields getEmpty(), three empty lists, which isEmpty reports as true.
 */
fun SearchAllResponse?.toDomain(): SearchAll = this?.run {
    SearchAll(
        authors.map { it.toDomain(SearchType.AUTHORS) },
        readers.map { it.toDomain(SearchType.READERS) },
        books.map { it.toDomain() }
    )
} ?: SearchAll.getEmpty()


fun SearchAll.isEmpty(): Boolean = this.books.isEmpty() && this.authors.isEmpty() && this.readers.isEmpty()

fun SearchAll.isNotEmpty(): Boolean = !this.isEmpty()

fun SearchAll.Companion.getEmpty() = SearchAll(
    listOf(), listOf(), listOf()
)

/**
 * totalTime is multiplied by 1000, so 90 becomes 90000; isFavorite always starts as false.
 */
fun SearchBookResponse.toDomain() = SearchResult.SearchBook(
    id = id,
    totalTime = totalTime * 1000,
    image = image,
    title = title,
    isFavorite = false,
    authors = authors.map { it.toDomain(SearchType.AUTHORS) },
    readers = readers.map { it.toDomain(SearchType.READERS) }
)

fun SearchResult.SearchBook.toBookLocal(): BookDTO = BookDTO().apply {
    bookEntity.id = this@toBookLocal.id
    // Only the first author and reader go into bookEntity, falling back to a blank record when a
    // list is empty; the full lists are copied below.
    bookEntity.author = this@toBookLocal.authors.firstOrNull()?.toAuthorLocal() ?: AuthorLocal()
    bookEntity.reader = this@toBookLocal.readers.firstOrNull()?.toReaderLocal() ?: ReaderLocal()
    bookEntity.title = this@toBookLocal.title
    bookEntity.totalTime = this@toBookLocal.totalTime
    bookEntity.favorite = this@toBookLocal.isFavorite
    authors = this@toBookLocal.authors.map { it.toAuthorLocal() }
    readers = this@toBookLocal.readers.map { it.toReaderLocal() }
}

fun SearchResult.SearchPerson.toAuthorLocal(): AuthorLocal = AuthorLocal(
    id = id,
    name = name,
    booksCount = booksCount,
    url = url
)

/**
 * Unlike toAuthorLocal, the url is not copied to the reader record.
 */
fun SearchResult.SearchPerson.toReaderLocal(): ReaderLocal = ReaderLocal().apply {
    id = this@toReaderLocal.id
    name = this@toReaderLocal.name
    booksCount = this@toReaderLocal.booksCount
}
