/*
 * Spaces a grid RecyclerView so that all columns get equal gutters: horizontal offsets are split
 * by column, the first row gets a top margin, and the last row gets bottomSpacing instead of the
 * usual spacing.
 */
package com.garvedex.abook.featurechallenge.presentation.common

import android.graphics.Rect
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GenresGridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val bottomSpacing: Int
): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        val column = position % spanCount // item column

        // Neighbouring right and left shares add up to spacing; for spanCount 3 and spacing 30,
        // the columns get left/right 30/10, 20/20 and 10/30.
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount

        if (position < spanCount) { // top edge
            outRect.top = spacing
        }
        // Compares row indices: with 7 items and spanCount 3, only position 6 is in row 2, the
        // last row.
        outRect.bottom = if (position / spanCount == (itemCount - 1) / spanCount) {
            bottomSpacing
        } else spacing
        Log.d("MYMY", "Set item:$position bottom:${outRect.bottom}")

    }

}
