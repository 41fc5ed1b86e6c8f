/*
 * Runs collectBookFlow only while the fragment is at least STARTED. repeatOnLifecycle cancels the
 * collection when the fragment drops below STARTED and collects the flow again on the next start.
 */
package com.ixdevia.abookpro.bookinfo.info

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ixdevia.abookpro.bookinfo.BookPlayerViewModel
import com.ixdevia.abookpro.entities.Book
import kotlinx.coroutines.flow.Flow

internal suspend fun BookInfoNewFragment.collectBookStates(
    fragment: Fragment,
    flow: Flow<Book>,
    viewModel: BookPlayerViewModel,
    this_collectBookStates: BookInfoNewFragment
) {

    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {

        collectBookFlow(flow, fragment, viewModel, this_collectBookStates)
    }
}
