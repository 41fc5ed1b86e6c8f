package com.ixdevia.abookpro.bookinfo.info

import android.animation.Animator
import com.ixdevia.abookpro.core.view.hide

/**
 * Listener of the play button's slide-out: the update is pending while the button moves, and the
 * button is hidden once it is out, so applyPlayButtonVisibility can slide it in again.
 */
class PlayButtonAnimatorListener(
    val fragment: BookInfoNewFragment
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        fragment.hasPendingUpdate = true
    }

    override fun onAnimationEnd(animation: Animator) {
        with(fragment) {
            binding.btnPlay.hide()
            hasPendingUpdate = false
            animation.removeAllListeners()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
