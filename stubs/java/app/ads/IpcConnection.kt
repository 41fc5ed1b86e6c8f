/*
 * Stands in for the Play services messenger connection of the RPC client (app.ads.MessengerIpcClient).
 * Without Google Play there is no messenger service to bind: a request sent on a connection fails at
 * once, and so does every request still held when the connection fails.
 */
package app.ads

class IpcConnection(@JvmField val client: MessengerIpcClient) {
    private val pending = ArrayList<PendingRequest>()
    private var failed = false

    /** Takes the request unless this connection has failed; the request then fails: no service. */
    @Synchronized
    fun trySend(request: PendingRequest): Boolean {
        if (failed) return false
        pending.add(request)
        fail(0, "MessengerIpcClient service unavailable")
        return true
    }

    @Synchronized
    fun fail(code: Int, message: String?) {
        failed = true
        pending.forEach { it.fail(code, message) }
        pending.clear()
    }
}
