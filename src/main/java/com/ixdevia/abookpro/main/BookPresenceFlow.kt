/*
 * Converts each nullable book from upstream into a presence state, which is true when the book is
 * non-null.
 */
package com.ixdevia.abookpro.main

import com.ixdevia.abookpro.entities.Book
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import re.BookPresenceState

class BookPresenceFlow(val upstream: Flow<Book?>) : Flow<BookPresenceState> {

    override suspend fun collect(collector: FlowCollector<BookPresenceState>) {
        // Each collect call collects upstream again, through a new wrapping collector.
        upstream.collect(BookPresenceCollector(collector))
    }
}
