/*
 * Ties the book info fragment to an animator: the fragment's hasPendingUpdate flag is true while
 * the animation runs, and when it ends the content height is fixed and the listener is detached.
 */
package com.ixdevia.abookpro.bookinfo.info

import android.animation.Animator
import com.ixdevia.abookpro.core.view.setHeight
import com.ixdevia.abookpro.core.view.show

class BookInfoFragmentAnimationListener(
    val fragment: BookInfoNewFragment
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        with(fragment) {
            binding.btnPlay.show()
            hasPendingUpdate = true
        }
    }

    /**
     * For example, at density 2.75 the height is 93 × 2.75 = 255.75, which toInt truncates to 255
     * px.
     */
    override fun onAnimationEnd(animation: Animator) {
        with(fragment) {
            hasPendingUpdate = false
            // 93dp converted to pixels
            binding.content.setHeight(
                (93f * requireView().context.resources.displayMetrics.density).toInt()
            )
            // Removes every listener on this animator, including this one, so reusing the animator
            // needs the listener added again.
            animation.removeAllListeners()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
