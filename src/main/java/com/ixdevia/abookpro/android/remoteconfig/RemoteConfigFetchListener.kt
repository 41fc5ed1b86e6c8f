/*
 * Publishes the shared config into the manager's fetch state when a fetch-and-activate task
 * completes, whether it succeeded or failed.
 */
package com.ixdevia.abookpro.android.remoteconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class RemoteConfigFetchListener(
    private val manager: RemoteConfigMangerImpl
) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        manager.fetchState.value = manager.remoteConfig
    }
}
