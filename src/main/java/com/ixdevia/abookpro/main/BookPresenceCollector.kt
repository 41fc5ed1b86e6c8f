package com.ixdevia.abookpro.main

import com.ixdevia.abookpro.entities.Book
import kotlinx.coroutines.flow.FlowCollector
import re.BookPresenceState

// Maps the current book to a state telling whether a book is present
class BookPresenceCollector(val downstream: FlowCollector<BookPresenceState>) : FlowCollector<Book?> {

    override suspend fun emit(value: Book?) {
        // Emits on every book change, so equal presence states can repeat downstream.
        downstream.emit(BookPresenceState(value != null))
    }
}
