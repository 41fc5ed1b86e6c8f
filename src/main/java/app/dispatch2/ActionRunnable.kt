package app.dispatch2

import androidx.compose.animation.a_2
import android.os.Bundle
import androidx.media.MediaBrowserServiceCompat
import androidx.media3.session.SessionResult
import androidx.work.impl.g0_2
import androidx.media3.common.util.Assertions
import com.google.common.util.concurrent.ListenableFuture
import com.ixdevia.abookpro.main.MainActivity
import com.ixdevia.abookpro.main.databinding.ActivityMainBinding
import com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseBottomSheetDialog
import com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseDialog
import device.DeviceUtils
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

/**
 * Runnable that performs one of several deferred actions, chosen by [action].
 * @property first  first argument of the action
 * @property second second argument of the action
 */
class ActionRunnable(
    val action: Int,
    val first: Any?,
    val second: Any?
) :
    Runnable {

    /**
     * Each action code expects its own argument types in first and second; a mismatch fails at the
     * cast with ClassCastException.
     */
    override fun run() {
        when (action) {
            0 -> {
                a_2.e(first)
            }
            1 -> {
                val f = first as ListenableFuture<*>
                val task = second as MediaBrowserServiceCompat.Result<Bundle?>
                try {
                    // get() blocks until the future completes. Cancellation, a failed computation
                    // or an interrupt each answer the request with sendError instead of a
                    // result.
                    val sessionResult = f.get() as SessionResult?
                    Assertions.checkNotNull(sessionResult, "SessionResult must not be null")
                    task.sendResult(sessionResult!!.extras)
                } catch (e: CancellationException) {
                    task.sendError(null)
                } catch (e: ExecutionException) {
                    task.sendError(null)
                } catch (e2: InterruptedException) {
                    task.sendError(null)
                }
            }
            2 -> {
                val workSpec = first as g0_2
                val taskLock = second as ListenableFuture<*>
                // cancel(true) may interrupt a running task. It is called only when workSpec.V
                // was cancelled; otherwise nothing happens.
                if (workSpec.V.isCancelled) {
                    taskLock.cancel(true)
                }
            }
            else -> {
                // Every code other than 0, 1 and 2 lands here.
                val binding = first as ActivityMainBinding
                val activity = second as MainActivity
                val fragmentManager = activity.supportFragmentManager
                val context = binding.root.context
                // Dialog or bottom sheet, depending on the device
                if (DeviceUtils.compactLayout(context)) {
                    LimitIncreaseDialog().show(fragmentManager, "LimitIncreaseDialog")
                } else {
                    LimitIncreaseBottomSheetDialog().show(fragmentManager, "LimitIncreaseBottomSheetDialog")
                }
            }
        }
    }
}
