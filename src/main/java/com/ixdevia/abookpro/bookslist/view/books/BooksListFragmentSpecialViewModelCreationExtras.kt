/*
 * Produces the CreationExtras for a ViewModel lookup. A non-null result from the optional producer
 * function wins; otherwise the owner read from ownerLazy through v0_2.a gives its default extras.
 */
package com.ixdevia.abookpro.bookslist.view.books

import androidx.fragment.app.v0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class BooksListFragmentSpecialViewModelCreationExtras(
    private val ownerLazy: kotlin.Lazy<ViewModelStoreOwner>,
) : (() -> CreationExtras?) {
    private val function: kotlin.jvm.functions.Function0<CreationExtras?>? = null

    public override fun invoke(): CreationExtras? {
        function?.invoke()?.let {
            return it
        }
        // Falls back to the owner's default extras when no producer supplies them
        val owner = v0_2.a(ownerLazy)
        // An owner without a default factory contributes nothing, so Empty is returned instead of
        // null.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
