/*
 * Sets the seek bar's maximum from each flow value while the fragment is started;
 * SeekBarMaxObserver exposes this private function outside the file.
 */
package com.ixdevia.abookpro.bookinfo.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun observeSeekBarMax(
    fragment: Fragment,
    flow: Flow<*>,
    playerFragment: NewPlayerFragment
) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect {
            // Busy-waits until the fragment's view exists.
            while (fragment.view == null) {
            }
            val value = (it as Number).toLong()
            playerFragment.binding.seekControl.seekBar.max = value.toInt()
        }
    }
}

class SeekBarMaxObserver(private val fragment: Fragment, private val playerFragment: NewPlayerFragment, private val flow: Flow<Any?>) {
    /**
     * Suspends until the fragment is destroyed or the caller is cancelled, so launch it in its own
     * coroutine.
     */
    public suspend fun run() {
        observeSeekBarMax(fragment, flow, playerFragment)
    }
}
