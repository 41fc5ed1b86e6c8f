/*
 * Copies each scroll offset into the fragment's scrollPosition object, mutating that object rather
 * than replacing it.
 */
package com.ixdevia.abookpro.overview

import android.view.View

class ScrollPositionListener(private val fragment: BooksOverviewFragment) :
    View.OnScrollChangeListener {

    override fun onScrollChange(view: View?, x: Int, y: Int, oldX: Int, oldY: Int) {
        // Updates the fragment's stored point in place
        val point = fragment.scrollPosition
        point.x = x
        point.y = y
    }

}
