/*
 * While the fragment is at least STARTED, hands each Long from the flow to
 * setupObservers5Collector along with the fragment; other values fail the cast.
 */
package com.ixdevia.abookpro.challenges.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

@Suppress("UnusedReceiverParameter")
suspend fun ProfileFragment.profileStateCollect5(fragment:Fragment,flow: Flow<Any?>,profile: ProfileFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect{
            profile.setupObservers5Collector(fragment, it as Long)
        }
    }
}
