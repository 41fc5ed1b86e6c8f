/*
 * Supplies the fragment's arguments bundle whenever called, and throws IllegalStateException
 * rather than returning null when the fragment has none.
 */
package com.ixdevia.abookpro.bookslist.view.books

import android.os.Bundle
import androidx.fragment.app.Fragment

public class BooksListFragmentSpecialNavArgs(
    private val fragment: Fragment,
) : (() -> Bundle?) {
    public override fun invoke(): Bundle? {
        val arguments = fragment.arguments
        if (arguments != null) {
            return arguments
        }
        throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
