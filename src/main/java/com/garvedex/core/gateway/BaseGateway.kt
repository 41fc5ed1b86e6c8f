/*
 * Base for gateways, which counts calls in flight on NetworkManager, plus null-to-zero helpers.
 */
package com.garvedex.core.gateway

import android.content.res.Resources
import com.garvedex.abook.domain.gateway.gateway.calculateMessage
import com.garvedex.core.remote.error.BaseError
import com.garvedex.core.remote.result.BaseResult
import com.garvedex.networkmanager.NetworkManager

/** Base of the gateways: brackets each server call on the shared NetworkManager and turns errors into text. */
abstract class BaseGateway(val networkManager: NetworkManager) {

    abstract fun calculateMessage(error: BaseError): String?

    fun calculateMessage(error: BaseError, resources: Resources): String = error.calculateMessage(resources)

    suspend fun <T> executeRemote(call: suspend () -> BaseResult<T>): BaseResult<T> {
        // The count goes up before the call and down in finally, so it stays balanced whether the
        // call returns, throws or is cancelled.
        networkManager.startProcessing()
        try {
            return call()
        } finally {
            networkManager.stopProcessing()
        }
    }
}

/**
 * JvmName keeps this from clashing on the JVM with Long?.orZero below, since both would compile to
 * a static orZero taking a Long.
 */
@JvmName("orZeroOf")
fun orZero(value: Long?): Long = value ?: 0

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0
