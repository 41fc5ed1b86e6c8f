/*
 * Selection lookup that builds item details straight from the view holder under a touch instead of
 * asking the holder for them.
 */
package com.garvedex.abook.presentation.bookmarks.common

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

/**
 * for paging 2
 * */
@Deprecated("for paging 2")
class DetailsLookupOld(private val recyclerView: RecyclerView) : ItemDetailsLookup<Long>() {

    override fun getItemDetails(event: MotionEvent): ItemDetails<Long>? {
        val view = recyclerView.findChildViewUnder(event.x, event.y)
        if (view != null) {
            val viewHolder = recyclerView.getChildViewHolder(view)
            // The details read the holder's fields lazily, when the tracker calls them, and not at
            // the time of the touch.
            return getItemDetails(viewHolder)
        }
        return null
    }

    private fun getItemDetails(holder: RecyclerView.ViewHolder): ItemDetails<Long> {
        return object : ItemDetails<Long>() {
            override fun getPosition(): Int {
                // Gives the position in the bound adapter, which can be NO_POSITION while an
                // update is pending.
                return holder.bindingAdapterPosition
            }

            override fun getSelectionKey(): Long? {
                // The key is the holder's item id, which is only meaningful when the adapter uses
                // stable ids.
                return holder.itemId
            }
        }
    }
}
