/*
 * Passes the chosen speed straight to the view model's controller, with no range check.
 */
package com.ixdevia.abookpro.bookinfo.player

internal class PlaybackSpeedAction(private val fragment: NewPlayerFragment) : (Float) -> Unit {
    override fun invoke(speed: Float) {
        fragment.viewModel.controller.setPlaybackSpeed(speed)
    }
}
