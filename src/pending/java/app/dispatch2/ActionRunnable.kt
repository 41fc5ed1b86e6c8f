package app.dispatch2

import androidx.compose.animation.a_2
import androidx.media3.session.u4_2
import androidx.work.impl.g0_2
import androidx.work.impl.utils.futures.AbstractFuture
import browser.BrowserService
import androidx.media3.common.util.Assertions
import com.google.common.util.concurrent.l_2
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
                val f = first as l_2<*>
                val task = second as BrowserService.Result
                try {
                    // get() blocks until the future completes. Cancellation, a failed computation
                    // or an interrupt each answer the request with sendFailure instead of a
                    // result.
                    val sessionResult = f.get() as u4_2?
                    AppUpdateCheck.run { }
                    Assertions.checkNotNull(sessionResult, "SessionResult must not be null")
                    task.sendResult(sessionResult!!.b)
                } catch (e: CancellationException) {
                    task.sendFailure()
                } catch (e: ExecutionException) {
                    task.sendFailure()
                } catch (e2: InterruptedException) {
                    task.sendFailure()
                }
            }
            2 -> {
                val workSpec = first as g0_2
                val taskLock = second as l_2<*>
                // cancel(true) may interrupt a running task. It is called only when workSpec.V.a
                // is an AbstractFuture.b_2; otherwise nothing happens.
                if (workSpec.V.a is AbstractFuture.b_2) {
                    taskLock.cancel(true)
                }
            }
            else -> {
                // Every code other than 0, 1 and 2 lands here.
                val binding = first as ActivityMainBinding
                val activity = second as MainActivity
                val fragmentManager = activity.T()
                val context = binding.root.context
                // Dialog or bottom sheet, depending on the device
                if (DeviceUtils.compactLayout(context)) {
                    LimitIncreaseDialog().show(fragmentManager, "LimitIncreaseDialog")
                } else {
                    LimitIncreaseBottomSheetDialog().k1(fragmentManager, "LimitIncreaseBottomSheetDialog")
                }
            }
        }
    }
}
