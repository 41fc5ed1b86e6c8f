package com.ixdevia.abookpro.bookinfo.player

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collection runs only while the fragment is at least STARTED. It is cancelled on stop and
 * restarted on the next start.
 */
internal suspend fun NewPlayerFragment.collectProgressVisibility(sharedFlow: Flow<Boolean>) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        sharedFlow.collect { needShowProgress ->
            // Spins until the fragment field k0 is set
            while (k0 == null) { }
            binding.progressCircular.isVisible = needShowProgress
        }
    }
}
