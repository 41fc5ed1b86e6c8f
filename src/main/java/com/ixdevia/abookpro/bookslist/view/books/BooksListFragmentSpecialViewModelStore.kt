/*
 * Returns the ViewModelStore of the owner read from ownerLazy through v0_2.a, reading the owner at
 * each call rather than at construction.
 */
package com.ixdevia.abookpro.bookslist.view.books

import androidx.fragment.app.v0_2
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class BooksListFragmentSpecialViewModelStore(
    private val ownerLazy: kotlin.Lazy<ViewModelStoreOwner>,
) : (() -> ViewModelStore?) {
    public override fun invoke(): ViewModelStore? {
        val owner = v0_2.a(ownerLazy)
        return owner.viewModelStore
    }
}
