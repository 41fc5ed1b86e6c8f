/*
 * Forwards every Book emitted by the flow to bindBook, and suspends until the flow completes or
 * the collecting coroutine is cancelled.
 */
package com.ixdevia.abookpro.bookinfo.info

import androidx.fragment.app.Fragment
import com.ixdevia.abookpro.bookinfo.BookPlayerViewModel
import com.ixdevia.abookpro.entities.Book
import kotlinx.coroutines.flow.Flow

internal suspend fun BookInfoNewFragment.collectBookFlow(
    flow: Flow<Book>,
    fragment: Fragment,
    viewModel: BookPlayerViewModel,
    this_collectBookFlow: BookInfoNewFragment
) = flow.collect { book ->
    bindBook(book, fragment, viewModel, this_collectBookFlow)
}
