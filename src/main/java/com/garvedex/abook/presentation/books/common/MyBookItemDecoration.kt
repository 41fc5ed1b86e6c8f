package com.garvedex.abook.presentation.books.common

/** The books screen's my-books row is spaced as the my-books list is. */
typealias MyBookItemDecoration = com.garvedex.abook.presentation.mybooks.presentation.booklist.common.ItemDecoration
