package com.garvedex.abook.presentation.books.common

import com.garvedex.abook.domain.entity.Book

/**
 * Callbacks that the book adapters pass to their row holders, for star taps, taps by id and long
 * presses.
 */
interface BookClickListener {
    fun onClickByStar(book: Book)
    fun onClick(id: Long)
    fun onLongClick(book: Book)
}
