/*
 * Base for track sources that hold metadata in data and track loading through state. Code that
 * wants the loaded data registers with whenReady. When state reaches INITIALIZED or ERROR, every
 * queued callback is told whether loading succeeded.
 */
package com.garvedex.abook.presentation.player.base

import android.support.v4.media.MediaMetadataCompat

abstract class PlayerSource : Source {
    var data = emptyList<MediaMetadataCompat>()
    private val onReadyListeners = mutableListOf<(Boolean) -> Unit>()

    @State
    var state: Int = STATE_CREATED
        set(@State value) {
            // The field write and the callbacks share whenReady's lock. A callback is therefore
            // either queued before this runs or sees the final state at once, so no callback is
            // missed.
            if (value == STATE_INITIALIZED || value == STATE_ERROR) {
                synchronized(onReadyListeners) {
                    field = value
                    onReadyListeners.forEach { listener ->
                        listener(this.state == STATE_INITIALIZED)
                    }
                }
            } else {
                field = value
            }
        }

    /**
     * Returns false when the action is queued, and true when it has already run. Example: in state
     * ERROR, the action runs at once with false.
     */
    override fun whenReady(performAction: (Boolean) -> Unit): Boolean =
        synchronized(onReadyListeners) {
            if (state == STATE_CREATED || state == STATE_INITIALIZING) {
                onReadyListeners += performAction
                false
            } else {
                performAction(state != STATE_ERROR)
                true
            }
        }

    override fun iterator(): Iterator<MediaMetadataCompat> =
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
}
