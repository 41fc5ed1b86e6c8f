/*
 * Slides the play button between its resting place and 800 pixels below it with a 400 ms
 * translationY animation: value true moves it down from 0 to 800, and false brings it back from
 * 800 to 0. Each new animator replaces the one held in fragment.downloadAnimator, and the old
 * one's listeners are removed before it is cancelled. Both directions return early while
 * fragment.hasPendingUpdate is set.
 */
package com.ixdevia.abookpro.bookinfo.info

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

fun applyPlayButtonVisibility(
    lifecycleOwner: Fragment,
    fragment: BookInfoNewFragment,
    value: Boolean
) {
    while (lifecycleOwner.view == null) {
        // busy-wait until the fragment's view exists
    }
    if (value) {
        // Hiding only starts from a button that is currently visible.
        if (!fragment.binding.btnPlay.isVisible || fragment.hasPendingUpdate) return

        val alphaHolder = PropertyValuesHolder.ofFloat(
            "translationY",
            0f,
            800f
        )

        val animator = ObjectAnimator.ofPropertyValuesHolder(
            fragment.binding.btnPlay,
            alphaHolder
        )
        animator.addListener(PlayButtonAnimatorListener(fragment))
        animator.duration = 400
        // Removing the listeners first keeps cancel() from delivering the old animation's cancel
        // and end callbacks to the fragment.
        fragment.downloadAnimator?.removeAllListeners()
        fragment.downloadAnimator?.cancel()
        fragment.downloadAnimator = animator
        animator.start()

    } else {

        // Showing only starts while the button is not visible.
        if (fragment.binding.btnPlay.isVisible || fragment.hasPendingUpdate) return

        val alphaHolder = PropertyValuesHolder.ofFloat(
            "translationY",
            800f,
            0f
        )

        val animator = ObjectAnimator.ofPropertyValuesHolder(
            fragment.binding.btnPlay,
            alphaHolder
        )

        animator.duration = 400
        animator.addListener(BookInfoFragmentAnimationListener(fragment))
        animator.start()
        fragment.downloadAnimator?.removeAllListeners()
        fragment.downloadAnimator?.cancel()
        fragment.downloadAnimator = animator
    }
}
