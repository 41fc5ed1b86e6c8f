package results

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

object PendingResults {

    /** A result that is already complete with value. */
    @JvmStatic
    fun <T> completed(value: T): ListenableFuture<T> = Futures.immediateFuture(value)
}
