package com.ixdevia.abookpro.common.recycler.viewholders.books

import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.ixdevia.abookpro.core.navigation.getCurrentEntry
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.search.SearchFragment
import com.ixdevia.abookpro.search.ToBookSearchAction
import com.ixdevia.abookpro.search.databinding.FragmentSearchBinding

// Shared click listener; kind selects which owner/data pair is handled.
class SearchResultClickListener(val kind: Int, val owner: Any, val data: Any) :
    View.OnClickListener {

    /**
     * Kind 0 deletes a Book through a BookViewHolder3. Any other kind must carry a
     * SearchFragment and its FragmentSearchBinding, or the click throws ClassCastException.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val holder = owner as BookViewHolder3
                @Suppress("UNCHECKED_CAST")
                val data = data as Book
                holder.callback.onBookDelete(data)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val holder = owner as SearchFragment
                @Suppress("UNCHECKED_CAST")
                val data = data as FragmentSearchBinding
                val navController = holder.findNavController()
                // The text currently in the search view becomes the argument of the book search
                // destination.
                val directions = ToBookSearchAction(data.searchView.query)
                val navOptions = NavOptions.Builder()
                navOptions.setLaunchSingleTop(true)
                // Pop the current destination off the back stack when navigating
                navOptions.setPopUpTo(navController.getCurrentEntry().destination.id, true)
                // Uses the options built above, so the entry popped is the one current at click
                // time.
                navController.navigateWithDirections(directions, navOptions)
            }
        }
    }
}
