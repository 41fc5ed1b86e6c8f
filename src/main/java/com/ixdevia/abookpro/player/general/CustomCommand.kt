/*
 * Defines the player's two custom commands, which seek 30 seconds forward or back. Each one ties
 * an action to a label string and an icon drawable, and the action carries the string that
 * identifies the command in intents.
 */
package com.ixdevia.abookpro.player.general

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixdevia.abookpro.R

sealed class CustomCommand(val action: Action, @StringRes val nameResId: Int, @DrawableRes val iconResId: Int) {
    object SeekForward30Command : CustomCommand(
        Action.SEEK_TO_FORWARD_30_SEC,
        R.string.seek_to_forward,
        R.drawable.ic_seek_to_forward,
    )

    object SeekPrevious30Command : CustomCommand(
        Action.SEEK_TO_PREVIOUS_30_SEC,
        R.string.seek_to_previous,
        R.drawable.ic_seek_to_previous,
    )

    /**
     * Each intentAction is the constant name prefixed with com.ixdevia.abookpro.player.
     */
    enum class Action(val intentAction: String) {
        /**
         * These strings are written out by hand and are not built from the constant names. A
         * renamed or added constant needs its string kept in the prefixed form.
         */
        SEEK_TO_PREVIOUS_30_SEC("com.ixdevia.abookpro.player.SEEK_TO_PREVIOUS_30_SEC"),
        SEEK_TO_FORWARD_30_SEC("com.ixdevia.abookpro.player.SEEK_TO_FORWARD_30_SEC"),
        ;

        companion object {}
    }
}
