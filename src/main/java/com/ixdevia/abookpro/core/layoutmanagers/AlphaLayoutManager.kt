/*
 * A horizontal list layout manager that fades each child by how far its centre sits from the
 * list's centre. The fading runs inside scrollVerticallyBy. scrollHorizontallyBy calls it with dy
 * 0 after moving the children, and onLayoutChildren calls it with dy 1 after layout.
 */
package com.ixdevia.abookpro.core.layoutmanagers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

class AlphaLayoutManager : LinearLayoutManager(null, RecyclerView.HORIZONTAL, false) {

    /**
     * This value is only returned by canScrollVertically; the fade pass from layout and horizontal
     * scrolling runs either way.
     */
    var alphaEnabled = true


    // fades each child by its distance from the horizontal center
    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        val visibilityCenter = width / 2f
        val viewCount = childCount

        for (i in 0 until viewCount) {
            val child = getChildAt(i) ?: continue

            val viewX = child.left + (child.right - child.left) / 2f

            val RATIO_LINE = 0.8f
            val FIX = 0.6f
            val alphaLine = visibilityCenter * RATIO_LINE
            val difference = visibilityCenter - viewX

            // Example: width 1000 gives a centre of 500 and an alphaLine of 400. A child centred
            // at 300 gets 1 - 200/400 * 0.6 = 0.7. Any child 400 or more away gets the minimum of
            // 0.4.
            val alpha = 1f - min(abs(difference), alphaLine) / alphaLine * FIX

            child.alpha = alpha
        }

        // A horizontal LinearLayoutManager returns 0 here and moves nothing, so the call only
        // completes the fade pass.
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun canScrollVertically(): Boolean {
        return alphaEnabled
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        // refreshes alpha after the children have moved
        scrollVerticallyBy(0, recycler, state)
        return scrolled
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        // applies the initial alpha to the laid out children
        scrollVerticallyBy(1, recycler, state)
    }

}
