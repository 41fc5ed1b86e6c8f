package com.ixdevia.abookpro.bookinfo.info

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Configura o coletor de fluxo para anúncios premium de forma segura para o ciclo de vida da Fragment.
 */
internal suspend fun BookInfoNewFragment.collectAdStates(
    fragment: Fragment,
    flow: Flow<Boolean>,
    this_collectAdStates: BookInfoNewFragment
) {
    // Collection stops below STARTED and restarts on return, so values emitted on re-collection
    // are applied again.
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectAdFlow(flow, fragment, this_collectAdStates)
    }
}
