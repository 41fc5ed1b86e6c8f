/*
 * Mirrors each flow value onto the seek bar's secondary progress, collecting only while the
 * fragment is started.
 */
package com.ixdevia.abookpro.bookinfo.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun observeSecondaryProgress(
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
            // toInt keeps only the low 32 bits, so a Long beyond Int range wraps instead of
            // clamping.
            playerFragment.binding.seekControl.seekBar.secondaryProgress = value.toInt()
        }
    }
}
