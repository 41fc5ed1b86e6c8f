/*
 * Suspends while collecting the flow and hands each view event, in arrival order, to handleEvent
 * along with the host and the book info fragment.
 */
package com.ixdevia.abookpro.bookinfo.info

import androidx.fragment.app.Fragment
import com.ixdevia.abookpro.bookinfo.BookPlayerViewModel
import kotlinx.coroutines.flow.Flow

internal suspend fun collectEventFlow(
    flow: Flow<BookPlayerViewModel.ViewEvent>,
    host: Fragment,
    bookInfo: BookInfoNewFragment
) = flow.collect { event -> handleEvent(event, host, bookInfo) }
