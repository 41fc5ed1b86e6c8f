package com.garvedex.networkmanager

import java.util.concurrent.atomic.AtomicInteger

/** Counts the server requests the gateways have in flight (startProcessing / stopProcessing). */
class NetworkManager {

    private val running = AtomicInteger()

    fun startProcessing() {
        running.incrementAndGet()
    }

    fun stopProcessing() {
        running.decrementAndGet()
    }
}
