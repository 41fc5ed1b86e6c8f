package com.ixdevia.abookpro.bookinfo.player

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow

class TrackNameCollector(private val fragment: Fragment, private val playerFragment: NewPlayerFragment, private val flow: Flow<Any?>) {
    public suspend fun run() {
        // A fresh TrackNameUpdater is built for each value, so no state carries between
        // values.
        flow.collect { TrackNameUpdater(fragment, playerFragment).run(it) }
    }
}
