package com.ixdevia.abookpro.bookinfo.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun setupObserversCollect(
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
            // Each emission replaces max; toInt wraps out-of-range Longs to their low 32 bits,
            // e.g. 4294967297L becomes 1.
            playerFragment.binding.playerProgress.seekBar.max = value.toInt()
        }
    }
}
