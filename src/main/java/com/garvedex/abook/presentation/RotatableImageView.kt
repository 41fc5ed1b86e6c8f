/*
 * An image view that spins while it is attached to a window: attaching schedules a java.util.Timer
 * task that adds 30 degrees of rotation every 100 ms, and detaching cancels that timer. The task
 * runs on the timer's own thread, so each rotation change is posted to the view's UI thread.
 * Because a cancelled Timer cannot be reused, every start goes through initAnimator, which swaps
 * in a new timer when scheduling throws.
 */
package com.garvedex.abook.presentation

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

class RotatableImageView : AppCompatImageView {

    private var count = 0
    private var mObjectAnimator: ObjectAnimator? = null
    private var mAnimationTime: Long = 0
    private var valueAnimator: ValueAnimator? = null
    private lateinit var timer: Timer

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!, attrs, defStyleAttr
    )

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?) : super(context!!)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        playAnimation()
        initAnimator()
        valueAnimator?.start()
    }

    private fun initAnimator() {
        // A cancelled timer can't be rescheduled, so a fresh one is created
        try {
            // On the first attach the lateinit timer is not yet set, so this throws too and the
            // catch creates the timer.
            startTimer()
        } catch (exception: Exception) {
            timer = Timer()
            startTimer()
        }
    }

    private fun startTimer() {
        // The first run happens now and then one every 100 ms; 12 ticks of 30 degrees make one
        // full turn in 1.2 s, and rotation keeps growing past 360.
        timer.schedule(object : TimerTask() {
            override fun run() {
                try {
                    this@RotatableImageView.post { rotation = rotation + 30 }
                    this@RotatableImageView.postInvalidate()
                } catch (exception: Exception) {
                }
            }
        }, Calendar.getInstance().time, 100)
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }

    private fun stopAnimation() {
        // cancel stops future runs, and purge removes the cancelled task from the timer's queue.
        timer.cancel()
        timer.purge()
        if (mObjectAnimator != null) {
            mAnimationTime =
                if (mObjectAnimator == null) 0 else mObjectAnimator!!.currentPlayTime
            if (mObjectAnimator != null) mObjectAnimator!!.cancel()
        }
    }

    private fun playAnimation() {
    }
}
