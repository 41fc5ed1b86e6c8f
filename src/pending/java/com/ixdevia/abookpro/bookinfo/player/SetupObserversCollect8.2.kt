package com.ixdevia.abookpro.bookinfo.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class SetupObserversCollect8(private val fragment: Fragment, private val playerFragment: NewPlayerFragment, private val flow: Flow<Any?>) {
    public suspend fun run() {
        // Collection restarts each time the fragment returns to STARTED and is cancelled below it;
        // run suspends until destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) { SetupObserversCollect81(fragment, playerFragment, flow).run() }
    }
}
