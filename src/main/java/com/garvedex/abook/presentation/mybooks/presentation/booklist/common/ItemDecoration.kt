package com.garvedex.abook.presentation.mybooks.presentation.booklist.common

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.presentation.main.R

/**
 * Spacing around each card of the my-books grid: half the default spacing at each side, so two
 * neighbours stand a full spacing apart.
 */
class ItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = parent.resources.getDimensionPixelOffset(R.dimen.default_spacing_12dp) / 2
        outRect.set(half, half, half, half)
    }
}
