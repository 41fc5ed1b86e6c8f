/*
 * Builds the same Long-keyed, select-anything SelectionTracker as TrackerBuilder, but resolves
 * keys straight through the adapter. A position's key is the adapter's item id, and a key's
 * position is the layout position of the view holder found for that id.
 */
package com.garvedex.abook.presentation.bookmarks.common

import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.RecyclerView

@Deprecated("for paging 2 ")
class TrackerBuilderOld {

    fun build(view: RecyclerView?, adapter: RecyclerView.Adapter<*>): SelectionTracker<Long>? {
        if (view == null) return null
        val tracker =
            SelectionTracker.Builder("bookmarksSelection", view, buildKeyProvider(view, adapter),
                DetailsLookupOld(
                    view
                ),
                StorageStrategy.createLongStorage()
            )
                .withSelectionPredicate(SelectionPredicates.createSelectAnything())
                .build()
        return tracker
    }

    private fun buildKeyProvider(view: RecyclerView, adapter: RecyclerView.Adapter<*>) =
        object : ItemKeyProvider<Long>(SCOPE_MAPPED) {

            override fun getKey(position: Int): Long? {
                return adapter.getItemId(position)
            }

            override fun getPosition(key: Long): Int {
                // Returns NO_POSITION when no view holder is found for the id.
                return view.findViewHolderForItemId(key)?.layoutPosition ?: RecyclerView.NO_POSITION
            }
        }
}
