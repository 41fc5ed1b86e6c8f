/*
 * A grid layout manager whose span count is worked out once, at construction, from the display
 * width, a padding dimension and a book-width dimension. Later changes in width do not update it.
 */
package com.ixdevia.abookpro.core.layoutmanagers

import android.content.Context
import android.graphics.Point
import androidx.recyclerview.widget.GridLayoutManager
import com.ixdevia.abookpro.R
import device.DeviceUtils

class AdaptiveGridLayoutManager(context: Context?) : GridLayoutManager(context, 1) {

    init {
        // The superclass has already received context, so this only guards the resource lookups
        // below.
        requireNotNull(context)
        val metrics = context.resources.displayMetrics
        val displaySize = Point()
        displaySize.x = metrics.widthPixels
        val displayWidth = displaySize.x
        displaySize.y = metrics.heightPixels

        val padding = context.resources.getDimensionPixelOffset(R.dimen.space_2x)
        val column = context.resources.getDimensionPixelOffset(R.dimen.book_size_width)
        var columnCount: Int

        try {
            // Example: width 1080, padding 32 and column 300 give (1080 - 32) / 300 = 3, and
            // integer division drops the remainder. A column of 0 throws ArithmeticException,
            // which leads to the fallback of 3.
            columnCount = (displayWidth - padding) / column
        } catch (e: Exception) {
            // fallback column count
            columnCount = 3
        }

        if (columnCount <= 0) {
            columnCount = 1
        }

        //make books little bit smaller on tablets
        if (DeviceUtils.isTablet(context)) {
            // Example: 8 columns become 6, so each column is wider.
            columnCount -= 2
        }

        spanCount = columnCount
    }
}
