package com.ixdevia.abookpro.android.remoteconfig

import s9.c_2
import s9.g

class RemoteConfigFetchListener(
    private val manager: RemoteConfigMangerImpl
) : c_2<Boolean> {

    /**
     * Publishes the config when the task completes, which releases any waiting flows.
     */
    override fun a(task: g<Boolean>) {
        manager.fetchState.value = manager.remoteConfig
    }
}
