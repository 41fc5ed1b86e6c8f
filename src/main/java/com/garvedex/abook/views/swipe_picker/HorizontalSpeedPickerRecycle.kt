/*
 * Turns a RecyclerView into a horizontal picker: the child whose center is closest to the view's
 * center is the selection, and item titles fade the farther they are from it. initialize sets a
 * horizontal layout manager and registers a data observer before it attaches the adapter. When a
 * change arrives, the observer pads the sides, jumps to the initial position and adds a scroll
 * listener. Every scroll recomputes title alpha and the closest child. When scrolling stops, a
 * slow smooth scroll centers that child and onSelectedListener gets its adapter position.
 */
package com.garvedex.abook.views.swipe_picker

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.R

class HorizontalSpeedPickerRecycle(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {

    companion object {
        /**
         * Time to scroll one inch; dividing it by densityDpi gives milliseconds per pixel, for
         * example 200 / 400 dpi = 0.5 ms.
         */
        private const val MILLISECONDS_PER_INCH = 200f
        private const val MIN_ALPHA = 0.5f
    }

    /**
     * The child that scored highest in the last onScrollChanged pass; it stays null until a pass
     * finds a child.
     */
    private var selectedView: View? = null
    /**
     * Stays -1 until scrolling first settles on an item.
     */
    var selectedPosition = -1
    var onSelectedListener: (selectedPos: Int) -> Unit = {}

    /**
     * Makes a new scroller on each call, because every scroller carries its own target position.
     */
    private val linearSmoothScroller: (index: Int) -> LinearSmoothScroller = { index ->
        object : LinearSmoothScroller(context) {

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                return MILLISECONDS_PER_INCH / (displayMetrics?.densityDpi ?: 1)
            }
        }.also {
            it.targetPosition = index
        }
    }

    fun <T : ViewHolder> initialize(newAdapter: Adapter<T>, initPosition: Int) {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)

        newAdapter.registerAdapterDataObserver(object : AdapterDataObserver() {

            override fun onChanged() {
                // Posted so width and the first child's width are measured before padding is
                // computed.
                this@HorizontalSpeedPickerRecycle.post {

                    // Side padding lets the first and last items reach the center
                    val padding =
                        width / 2 - (getChildAt(0)?.width ?: width) / 2
                    // For example, a width of 1080 and a child width of 200 give 540 - 100 = 440.
                    // With no child, the padding is 0.
                    setPadding(padding, 0, padding, 0)

                    scrollToPosition(initPosition)
                    // Sets the title alpha before any user scroll happens.
                    onScrollChanged()
                    addOnScrollListener(object : OnScrollListener() {

                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            onScrollChanged()
                        }

                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)

                            selectedView?.let { view ->
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    val selectedViewPosition = getChildAdapterPosition(view)

                                    // A smooth scroll that centers the child ends in IDLE again;
                                    // by then the positions match, so it does not scroll again.
                                    if (selectedPosition != selectedViewPosition) {
                                        selectedPosition = selectedViewPosition

                                        layoutManager?.startSmoothScroll(
                                            linearSmoothScroller(
                                                selectedPosition
                                            )
                                        )
                                    }
                                    // Called on every settle, even when the selection has not
                                    // changed.
                                    onSelectedListener.invoke(selectedPosition)
                                }
                            }
                        }
                    })
                }
            }

        })
        // Attached after the observer is registered, so the observer sees the adapter's change
        // notifications.
        adapter = newAdapter
    }

    internal fun onScrollChanged() {
        var maxScale = 0f
        var newSelectedView: View? = null
        // Deferred so that child positions reflect the layout after the scroll.
        post {
            for (index in 0 until childCount) {
                val child = getChildAt(index)

                val childCenterX = (child.left + child.right) / 2

                // Scores run from 0.6 when far off center to 1.6 at the exact center; 150 px off
                // center gives 0.6 + e^-0.5 ≈ 1.21.
                val currentScale = getGaussianScale(
                    childCenterX = childCenterX,
                    minScaleOffest = 0.6f,
                    scaleFactor = 1.0f,
                    spreadFactor = 150.0
                )

                setupViewAlpha(child, currentScale)

                // The strict comparison means a tie keeps the earlier, leftward child.
                if (maxScale < currentScale) {
                    maxScale = currentScale
                    newSelectedView = child
                }
            }

            selectedView = newSelectedView
            newSelectedView?.let {
                setupViewAlpha(it, 1f)
            }
        }
    }

    // Gaussian curve of the child's distance from the view center
    private fun getGaussianScale(
        childCenterX: Int,
        minScaleOffest: Float,
        scaleFactor: Float,
        spreadFactor: Double
    ): Float {
        val center = this.width / 2
        val maxPosition = childCenterX.toDouble() - center
        val gauss = Math.pow(Math.E, -Math.pow(maxPosition, 2.0) / (2 * Math.pow(spreadFactor, 2.0)))
        return (minScaleOffest + (gauss * scaleFactor)).toFloat()
    }

    private fun setupViewAlpha(child: View, scaleValue: Float) {
        var currentScaleValue = scaleValue
        child.findViewById<View>(R.id.itemTitle)?.also { mView ->

            if (currentScaleValue != 1f) {
                // Any score except exactly 1 is divided by 3, so titles only rise above MIN_ALPHA
                // when the score passes 1.5, which is within about 69 px of center. At the center
                // the alpha is 1.6 / 3 ≈ 0.53.
                currentScaleValue /= 3f
            }

            if (currentScaleValue < MIN_ALPHA) {
                currentScaleValue =
                    MIN_ALPHA
            }

            mView.alpha = currentScaleValue
        }
    }
}
