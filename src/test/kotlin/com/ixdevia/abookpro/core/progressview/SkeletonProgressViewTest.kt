/*
 * Builds SkeletonProgressView from attribute sets made by hand and checks the children it creates.
 * With rows, columns and an item layout given, it holds one horizontal LinearLayout per row with
 * one cell per column. Without the columns attribute, it holds a single ProgressView.
 */
package com.ixdevia.abookpro.core.progressview

import android.view.ContextThemeWrapper
import android.widget.LinearLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixdevia.abookpro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SkeletonProgressViewTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun rowsAndColumnsGiveAGridOfShimmeringCells() {
        // Asks for 2 rows by 3 columns of list_item_picker cells.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.spvRows, "2")
            .addAttribute(R.attr.spvColumns, "3")
            .addAttribute(R.attr.spvItemLayout, "@layout/list_item_picker")
            .build()
        val view = SkeletonProgressView(context, attrs)

        // One child per row.
        assertEquals(2, view.childCount)
        for (i in 0 until view.childCount) {
            val row = view.getChildAt(i) as LinearLayout
            assertEquals(LinearLayout.HORIZONTAL, row.orientation)
            assertEquals(3, row.childCount)
            // Only the first cell of each row is checked to be a ShimmerFrameLayout.
            assertTrue(row.getChildAt(0) is ShimmerFrameLayout)
        }
    }

    @Test
    fun aMissingAttributeFallsBackToOneProgressView() {
        // spvColumns is left out, while the rows and the item layout are given.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.spvRows, "2")
            .addAttribute(R.attr.spvItemLayout, "@layout/list_item_picker")
            .build()
        val view = SkeletonProgressView(context, attrs)

        assertEquals(1, view.childCount)
        assertTrue(view.getChildAt(0) is ProgressView)
    }
}
