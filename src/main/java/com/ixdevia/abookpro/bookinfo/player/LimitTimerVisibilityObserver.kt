/*
 * Sets the limit timer label's visibility from a Boolean flow, collecting only while the given
 * fragment is at least STARTED; the receiver supplies the binding and the fragment argument
 * supplies the lifecycle.
 */
package com.ixdevia.abookpro.bookinfo.player

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun NewPlayerFragment.collectLimitTimerVisibility(fragment: Fragment, isVisible: Flow<Boolean>) {
    fragment.lifecycleScope.launch {
        // Because collection starts again on each return to STARTED, the current visibility is set
        // again.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            isVisible.collectLatest { value ->
                // Busy-waits until the fragment's k0 field is set
                while (fragment.view == null) {}

                binding.limitTimer.visibility = if (value) View.INVISIBLE else View.VISIBLE
            }
        }
    }
}
