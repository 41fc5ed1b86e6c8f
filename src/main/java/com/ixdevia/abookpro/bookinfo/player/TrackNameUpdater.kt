package com.ixdevia.abookpro.bookinfo.player

import androidx.fragment.app.Fragment
import com.ixdevia.abookpro.entities.Track

class TrackNameUpdater(private val fragment: Fragment, private val playerFragment: NewPlayerFragment) {
    public suspend fun run(it: Any?) {
        // Spins until the fragment's view exists
        while (fragment.view==null) { }
        // The cast throws on any value that is not a Track, null included. Both title views show
        // the same name: the full player's toolbar subtitle and the mini player's track text.
        var track = it as Track
        playerFragment.binding.toolbar.subtitle = track.name
        playerFragment.binding.miniPlayer.trackText.setText(track.name)
    }
}
