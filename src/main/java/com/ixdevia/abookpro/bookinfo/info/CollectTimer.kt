/*
 * Writes each string from the timer flow into the fragment's timer text view, collecting only
 * while the fragment is STARTED and starting again each time it returns to that state.
 */
package com.ixdevia.abookpro.bookinfo.info

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun collectTimer(
    lifecycleOwner: Fragment,
    flow: Flow<String>,
    fragment: BookInfoNewFragment
) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collectLatest {
            while (lifecycleOwner.view == null) {
                // busy-wait until the fragment's view exists
            }
            fragment.binding.timer.text = it
        }
    }
}
