/*
 * Collects the premium flag from the flow and passes each value to updateAdVisibility, which hides
 * the ad and timer views when it is true.
 */
package com.ixdevia.abookpro.bookinfo.info

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow

/**
 * Coleta o fluxo e aplica a visibilidade.
 */
internal suspend fun BookInfoNewFragment.collectAdFlow(
    flow: Flow<Boolean>,
    fragment: Fragment,
    this_collectAdFlow: BookInfoNewFragment
) {
    flow.collect { isPremium ->
        updateAdVisibility(isPremium = isPremium, fragment, this_collectAdFlow)
    }
}
