/*
 * The three kinds of search: books, authors or readers.
 */
package com.ixdevia.abookpro.entities.search

enum class SearchType {
    BOOKS,
    AUTHORS,
    READERS
}
