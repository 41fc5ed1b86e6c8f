package com.fondesa.kpermissions.coroutines

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.PermissionRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Transforms a [PermissionRequest] to a cold [Flow] that will emit the [PermissionStatus]es of the request.
 * The returned flow will add a new [PermissionRequest.Listener] and it will wait in suspended mode until the flow
 * is subscribed. When the flow won't be subscribed anymore or it will be cancelled, the previously
 * added [PermissionRequest.Listener] will be removed.
 */
public fun PermissionRequest.flow(): Flow<List<PermissionStatus>> = callbackFlow {
    // Add a listener that sends the updates when the status changes.
    val listener = object : PermissionRequest.Listener {
        override fun onPermissionsResult(result: List<PermissionStatus>) {
            // trySend does not suspend inside this callback; if the channel is closed or full, the
            // result is dropped instead of blocking.
            trySend(result)
        }
    }
    // Registered before awaitClose suspends; callbackFlow needs awaitClose to keep the producer
    // open until the collector cancels.
    addListener(listener)

    // When the channel won't be used anymore,
    // remove the listener to avoid any memory leak.
    awaitClose { removeListener(listener) }
}
