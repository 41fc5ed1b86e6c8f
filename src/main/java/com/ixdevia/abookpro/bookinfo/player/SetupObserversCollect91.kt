package com.ixdevia.abookpro.bookinfo.player

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow

class SetupObserversCollect91(private val fragment: Fragment, private val playerFragment: NewPlayerFragment, private val flow: Flow<Any?>) {
    public suspend fun run() {
        // A fresh SetupObserversCollect911 is built for each value, so no state carries between
        // values.
        flow.collect { SetupObserversCollect911(fragment, playerFragment).run(it) }
    }
}
