/*
 * Lists the three kinds of search target: books, authors and readers.
 */
package com.garvedex.abook.domain.entity.search

enum class SearchType{
    BOOKS,
    AUTHORS,
    READERS
}
