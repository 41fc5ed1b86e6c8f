/*
 * Narrows touch interception of the motion layout to gesture starts made while it is in the
 * collapsed state.
 */
package com.ixdevia.abookpro.bookinfo.singletouchmotion

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import app.motion.TouchFilterMotionLayout
import com.ixdevia.abookpro.R

class PlayerMotionLayout(context: Context, attr: AttributeSet?) :
    TouchFilterMotionLayout(context, attr, 0) {

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Null events, other actions and other states are never intercepted.
        return if (event?.action == MotionEvent.ACTION_DOWN && currentState == R.id.collapsed) {
            super.onInterceptTouchEvent(event)
        } else {
            false
        }
    }
}
