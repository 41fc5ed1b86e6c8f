/*
 * Wraps the library seek bar in a FrameLayout and converts between its float progress and ints.
 * The inner view is built from this view's attributes and fills the frame. progress, activeValue
 * and the listener adapter all read or write that one inner view.
 */
package com.ixdevia.abookpro.core.view.circularseekbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.roundToInt

/**
 * Whole-number circular seek bar of the sleep timer, drawn by the circularSeekBar library's view
 * (its cs_* attributes, such as cs_max, pass through from the layout).
 */
class CircularSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val seekBar = me.tankery.lib.circularseekbar.CircularSeekBar(context, attrs)

    init {
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Reading rounds to the nearest whole number, so 29.6 reads as 30.
     */
    var progress: Int
        get() = seekBar.progress.roundToInt()
        set(value) {
            // Clamps before storing: with a max of 60, setting 75 stores 60.0 and setting -3
            // stores 0.0.
            seekBar.progress = value.coerceIn(0, seekBar.max.roundToInt()).toFloat()
        }

    /**
     * activeValue is the same value as progress, so it shares its rounding and clamping.
     */
    var activeValue: Int
        get() = progress
        set(value) {
            progress = value
        }

    fun setOnSeekBarChangeListener(listener: OnProgressChangeListener?) {
        // A null listener is passed on as null instead of being wrapped.
        seekBar.setOnSeekBarChangeListener(listener?.let {
            object : me.tankery.lib.circularseekbar.CircularSeekBar.OnCircularSeekBarChangeListener {
                override fun onProgressChanged(circularSeekBar: me.tankery.lib.circularseekbar.CircularSeekBar?, progress: Float, fromUser: Boolean) {
                    // Values from 29.5 up to 30.4 all report 30, so a drag can report the same
                    // value several times.
                    it.onProgressChanged(progress.roundToInt())
                }

                override fun onStartTrackingTouch(seekBar: me.tankery.lib.circularseekbar.CircularSeekBar?) {
                    it.onStartTrackingTouch()
                }

                override fun onStopTrackingTouch(seekBar: me.tankery.lib.circularseekbar.CircularSeekBar?) {
                    it.onStopTrackingTouch()
                }
            }
        })
    }

    interface OnProgressChangeListener {
        fun onProgressChanged(progress: Int)
        fun onStartTrackingTouch()
        fun onStopTrackingTouch()
    }
}
