/*
 * Builds a new AssistedViewModelFactory on each call from the fragment, the creation function and
 * the fragment's arguments.
 */
package com.ixdevia.abookpro.bookslist.view.books

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle

internal class AssistedViewModelFactoryLambda(
    private val fragment: Fragment,
    private val createFunction: (stateHolder: SavedStateHandle) -> BooksListViewModel,
) : () -> AssistedViewModelFactory {
    /**
     * A fragment without arguments passes Bundle.EMPTY instead of null.
     */
    override fun invoke(): AssistedViewModelFactory =
        AssistedViewModelFactory(fragment, createFunction, fragment.arguments ?: Bundle.EMPTY)
}
