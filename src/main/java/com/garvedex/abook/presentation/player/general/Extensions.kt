/*
 * Adds small player helpers: a position jump that falls back to the next window or the start, a
 * move to the next window that tolerates a failed seek, accessors for playing state and book id on
 * a controller, and a broadcast receiver built from a lambda.
 */
package com.garvedex.abook.presentation.player.general

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.IllegalSeekPositionException

fun ExoPlayer.rewind(rewindInterval: Long): Boolean {
    // With a position of 5000 ms and an interval of -10000, the target is -5000, so playback seeks
    // to 0. A target past the duration moves to the next window if there is one, and otherwise
    // back to 0.
    val target = currentPosition + rewindInterval
    if (target < 0)
        seekTo(0)
    else if (target > duration) {
        if (hasNext())
            moveToNext()
        else
            seekTo(0)
    } else {
        seekTo(target)
    }
    return false
}

fun ExoPlayer.moveToNext() {
    try {
        next()
    } catch (e: IllegalSeekPositionException) {
        try {
            seekTo(currentWindowIndex + 1, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun MediaControllerCompat.isPlaying(): Boolean {
    return playbackState.state == PlaybackStateCompat.STATE_PLAYING
}

val MediaControllerCompat.bookId: Long
    get() = metadata.getLong("book_id")

fun simpleReceiver(action: String? = null, call: (Intent) -> Unit) = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // With a null action every intent reaches call; otherwise only intents with a matching
        // action do.
        action?.let {
            if (intent.action == it)
                call(intent)
        } ?: call(intent)
    }
}
