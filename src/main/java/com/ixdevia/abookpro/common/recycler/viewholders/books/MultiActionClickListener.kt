package com.ixdevia.abookpro.common.recycler.viewholders.books

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.ixdevia.abookpro.core.navigation.getCurrentEntry
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.search.SearchFragment
import com.ixdevia.abookpro.search.ToReadersSearchAction
import com.ixdevia.abookpro.search.databinding.FragmentSearchBinding

/**
 * viewHolder and data are cast only at click time. Type 0 needs a BookViewHolder4 and a Book,
 * type 8 a BookSearchFragment. Any other type needs a SearchFragment and a FragmentSearchBinding, or the cast throws
 * ClassCastException.
 */
class MultiActionClickListener(
    private val type: Int,
    private val viewHolder: Any,
    private val data: Any
): View.OnClickListener {
    /** The (fragment, type) form: type 8 is the up button of the book search screen. */
    constructor(fragment: Any, type: Int) : this(type, fragment, Unit)

    override fun onClick(v: View?) {
        // 0: delete click of a book item; 8: up from the book search screen; otherwise: readers search from the search screen
        when(type){
            0 -> { (viewHolder as BookViewHolder4).callback.onBookDelete(data as Book)}
            8 -> (viewHolder as Fragment).findNavController().navigateUp()
            else -> {
                (viewHolder as SearchFragment).findNavController().navigateWithDirections(
                    (data as FragmentSearchBinding).run {
                        // The query is read when the click happens, not when the listener is
                        // created.
                        ToReadersSearchAction(
                            searchView.query,
                        )
                    }, NavOptions.Builder().apply {
                        setLaunchSingleTop(true)
                        setPopUpTo(viewHolder.findNavController().getCurrentEntry().destination.id, true)
                    }

                )
            }
        }
    }

}
