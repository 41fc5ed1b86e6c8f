/*
 * A stateless singleton function that takes a playback speed and serves as the speed picker's
 * listener.
 */
package com.ixdevia.abookpro.bookinfo.portrait.views

object SpeedChangeHandler : (Float) -> Unit {
    override fun invoke(speed: Float) {
    }
}
