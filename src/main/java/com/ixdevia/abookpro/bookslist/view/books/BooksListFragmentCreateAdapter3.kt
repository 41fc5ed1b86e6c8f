/*
 * Supplies a coroutine scope tied to the fragment's view lifecycle, so work launched in it is
 * cancelled once the view is destroyed.
 */
package com.ixdevia.abookpro.bookslist.view.books

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function0
import androidx.lifecycle.lifecycleScope

class BooksListFragmentCreateAdapter3(
    private val fragment: BooksListFragment,
) : Function0<CoroutineScope> {
    override fun invoke(): CoroutineScope {
        // viewLifecycleOwner throws when the fragment has no view, so invoke only while the view
        // exists.
        return fragment.viewLifecycleOwner.lifecycleScope
    }
}
