/*
 * Runs one deferred action chosen by kind, casting first and second to that branch's types, so a
 * mismatched pair throws ClassCastException. Kind 0 rethrows a strict-mode violation, 1 answers a
 * media browser request from a future, 2 forces a transport send, and any other value restores a
 * scroll position.
 */
package app.diagnostics

import android.database.SQLException
import android.support.v4.media.MediaBrowserCompat
import android.util.Log
import android.widget.ScrollView
import androidx.fragment.app.strictmode.Violation
import androidx.media3.session.j4_2
import androidx.media.MediaBrowserServiceCompat as BrowserService
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportRuntime as DeliveryRuntime
import com.google.common.util.concurrent.ListenableFuture as l_2
import crash.ReportSender
import delivery.DefaultTransport
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import logging.LogTags

/**
 * Runnable that performs one of several deferred actions, chosen by [kind].
 */
class DiagnosticsRunnable (
    val kind: Int,
    val first: Any?,
    val second: Any?
    ) : Runnable {
    override fun run() {
        when(kind) {
            0 -> {
                val tag = first as String
                val violation = second as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $tag", violation)
                // Logged first, then thrown out of run to whatever thread executes this runnable.
                throw violation
            }
            1 -> {
                val future = first as l_2<*>
                val task = second as BrowserService.Result<List<MediaBrowserCompat.MediaItem>?>
                try {
                    // get blocks until the future completes; a null list goes out as a null
                    // result, while cancellation, failure or interrupt reply with sendError.
                    val list = future.get() as List<MediaBrowserCompat.MediaItem>?
                    task.sendResult(if (list == null) null else j4_2.D(list))
                } catch (e: CancellationException) {
                    task.sendError(null)
                } catch (e: ExecutionException) {
                    task.sendError(null)
                } catch (e2: InterruptedException) {
                    task.sendError(null)
                }
            }
            2 -> {
                // Triggers a highest-priority send on the report transport, then releases the latch
                val forced = first as ReportSender
                val latch = second as CountDownLatch
                try {
                    val transport = forced.transport
                    val priority = Priority.HIGHEST
                    if (transport is DefaultTransport) {
                        // Only a DefaultTransport exposes a context that can be rebuilt at HIGHEST
                        // priority for the uploader.
                        val sendContext = transport.context.withPriority(priority)
                        DeliveryRuntime.getInstance().uploader.logAndUpdateState(sendContext, 1)
                    } else {
                        val str = LogTags.tagFor("ForcedSender")
                        // Level 5 is Log.WARN, matching Log.w below.
                        if (Log.isLoggable(str, 5)) {
                            Log.w(str, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (unused: SQLException) {
                }
                // Outside the try, so a SQLException during the send still releases waiters on the
                // latch.
                latch.countDown()
            }
            else -> {
                val scrollPos = first as IntArray
                val scrollView = second as ScrollView
                // Entries are x then y: [0, 240] scrolls to y 240; shorter arrays leave the view
                // unmoved.
                if (scrollPos.size > 1) {
                    scrollView.scrollTo(scrollPos[0], scrollPos[1])
                }
            }
        }
    }
}
