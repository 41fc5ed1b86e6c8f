package com.ixdevia.abookpro.bookslist.view.books

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.b_2

internal class SetupObserversCollect2(
    private val lifecycleOwner: Fragment,
    private val fragment: BooksListFragment,
    private val flow: b_2,
) {
    suspend fun observe() {
        // Suspends until the owner is destroyed. Collection is cancelled below STARTED and
        // restarted on each return.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SetupObserversCollect2Collector(lifecycleOwner, fragment, flow).collect()
        }
    }
}
