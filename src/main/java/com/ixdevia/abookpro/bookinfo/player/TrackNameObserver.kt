package com.ixdevia.abookpro.bookinfo.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class TrackNameObserver(private val fragment: Fragment, private val playerFragment: NewPlayerFragment, private val flow: Flow<Any?>) {
    public suspend fun run() {
        // Scoped like SeekBarMaxObserver: collection stops when the fragment leaves STARTED
        // and restarts on return.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) { TrackNameCollector(fragment, playerFragment, flow).run() }
    }
}
