/*
 * Builds a loading placeholder from XML attributes as a vertical stack of horizontal rows, each
 * row holding shimmering copies of an item layout. When rows, columns and the item layout are all
 * given, addShimmerGrid fills the grid. If any of them is missing, checkAttribute throws and a
 * full-size ProgressView spinner is shown instead. Each cell's shimmer is built from this view's
 * own attribute set.
 */
package com.ixdevia.abookpro.core.progressview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.shimmer.buildShimmer

class SkeletonProgressView(context: Context, private val attributes: AttributeSet?) : LinearLayout(context, attributes) {

    init {
        setBackgroundResource(R.color.window_background_color)
        orientation = VERTICAL
        val attributeSet =
            context.obtainStyledAttributes(
                attributes,
                R.styleable.SkeletonProgressView
            )
        try {
            // Styleable indices: 2 = rows, 0 = columns, 1 = item layout
            attributeSet.checkAttribute(2)
            val rows = attributeSet.getInteger(2, 0)
            attributeSet.checkAttribute(0)
            val cols = attributeSet.getInteger(0, 0)
            attributeSet.checkAttribute(1)
            val view = attributeSet.getResourceId(1, 0)

            addShimmerGrid(rows, cols, view)
        } catch (e: IllegalArgumentException) {
            val progressView = ProgressView(context)
            progressView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            addView(progressView)
        } finally {
            attributeSet.recycle()
        }
    }

    /**
     * If rows or cols is zero, the range is empty and nothing is added, so the modulo below never
     * divides by zero.
     */
    fun addShimmerGrid(rows: Int, cols: Int, viewRes: Int) {
        (0 until rows * cols).forEach {
            // A new row starts at each multiple of cols. With rows 2 and cols 3, indices 0 and 3
            // open rows, so cells 0–2 share the first row and cells 3–5 share the second.
            if (it % cols == 0) {
                addView(LinearLayout(context).apply {
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    orientation = HORIZONTAL
                    // Each cell has weight 1 against this sum, so leftover row width is split
                    // evenly among the cells.
                    weightSum = cols.toFloat()
                })
            }
            // The row added most recently is the last child, because the check above adds one
            // before its first cell.
            val container = children.last() as ViewGroup
            val shimmerLayout = ShimmerFrameLayout(context)
            shimmerLayout.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                1f
            )
            shimmerLayout.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            shimmerLayout.setShimmer(buildShimmer(shimmerLayout.context, attributes))
            shimmerLayout.addView(View.inflate(shimmerLayout.context, viewRes, null))
            container.addView(shimmerLayout)
        }
    }
}

private fun TypedArray.checkAttribute(index: Int) {
    if (!hasValue(index)) {
        throw IllegalArgumentException("Attribute not defined in set.")
    }
}
