/*
 * Maps a touch event to the selection details of the row under it, for a selection tracker keyed
 * by Long.
 */
package com.garvedex.abook.presentation.bookmarks.common

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.presentation.common.Selectable

class DetailsLookup(private val rv: RecyclerView) : ItemDetailsLookup<Long>() {
    override fun getItemDetails(e: MotionEvent): ItemDetails<Long>? {
        val view: View? = rv.findChildViewUnder(e.x, e.y)
        // The holder found here is cast to Selectable; null tells the tracker the touch missed
        // every row.
        return if (view != null) {
            (rv.getChildViewHolder(view) as Selectable<Long>).getItemDetails()
        } else {
            null
        }
    }
}
