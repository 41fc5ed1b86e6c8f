/*
 * Shows the circular progress indicator while the flow emits true and removes it from the layout
 * on false, collecting only while the fragment is at least STARTED.
 */
package com.ixdevia.abookpro.bookinfo.player

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun NewPlayerFragment.collectProgressVisibility(sharedFlow: Flow<Boolean>) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        sharedFlow.collect { needShowProgress ->
            // Spins until the fragment view is set
            while (view == null) { }
            binding.progressCircular.isVisible = needShowProgress
        }
    }
}
