package com.ixdevia.abookpro.player.general

/** Why the player lost its stream: the network is gone, or the book's audio is broken. */
sealed class ConnectionLostCause {
    object NoConnection : ConnectionLostCause()
    object BrokenBook : ConnectionLostCause()
}
