/*
 * Keeps the audio-track button's accessibility description in step with the current track while
 * the fragment is started.
 */
package com.ixdevia.abookpro.bookinfo.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ixdevia.abookpro.R
import kotlinx.coroutines.flow.Flow

suspend fun Fragment.observeCurrentTrack(
    currentTrackFlow: Flow<Any?>,
    player: NewPlayerFragment
) {
    // repeatOnLifecycle restarts collection each time the lifecycle reaches STARTED and cancels it
    // when it drops below.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        currentTrackFlow.collect { currentTrack ->
            // Waits until the fragment's view exists
            while (this@observeCurrentTrack.view == null) {  }

            // Track values are zero-based, so index 0 is announced as track 1; the cast throws on
            // null or non-numeric values.
            player.binding.btnAudioTrack.contentDescription = player.getString(
                R.string.current_track_content_description,
                (currentTrack as Number).toInt() + 1
            )
        }
    }
}
