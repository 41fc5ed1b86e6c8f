/*
 * Stands in for a request of the Play services messenger RPC client (app.ads.MessengerIpcClient):
 * its id, what it asks for and its data, and the completion that the answer or a failure settles.
 */
package app.ads

import android.os.Bundle
import com.google.android.gms.tasks.TaskCompletionSource

class PendingRequest(@JvmField val id: Int, @JvmField val what: Int, @JvmField val data: Bundle) {
    @JvmField
    val completion = TaskCompletionSource<Bundle>()

    fun fail(code: Int, message: String?) {
        completion.trySetException(IllegalStateException("$code: $message"))
    }

    override fun toString(): String = "Request { what=$what id=$id }"
}
