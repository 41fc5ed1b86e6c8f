/*
 * Runs one action chosen by the integer a against b, casting b as each branch needs. The default
 * branch starts a ConstraintTrackingWorker's delegate in order: read the class name from input
 * data, create the worker through the factory, fetch its WorkSpec, check constraints, then call
 * startWork and watch its future; every early exit settles the future z and returns.
 */
package androidx.activity

import app.util.member
import android.util.Log
import androidx.appcompat.app.z_2
import androidx.appcompat.widget.c2_2
import androidx.media3.session.n1_2
import androidx.work.impl.c0_2
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpecDao
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import androidx.work.impl.utils.futures.AbstractFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import constraints.ConstraintsTracker
import app.belbetor.BelbeTorTags

/**
 * Runnable shared by several call sites; [a] selects the action and [b] is its target.
 */
class i_2(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                // b must be ComponentActivity's fully-drawn executor, since the b accessor reads
                // that class's field reflectively.
                val e = b as Executor
                // 'b' is the nullable Runnable field in ComponentActivity.e_2
                e.b?.run()
                // Clearing after the run makes a second run a no-op; if run() throws, the field
                // stays set.
                e.b = null
            }

            1 -> (b as c2_2).c(false)

            2 -> {
                val m = b as MediaPeriod
                // Nothing happens once the period is released; otherwise the callback must be set,
                // as !! throws NullPointerException on null.
                if (!m.q0) {
                    m.V!!.c(m)
                }
            }

            3 -> {
                val r = b as n1_2
                val connection = r.k
                // Unbinding only a held connection and then nulling it keeps a repeated run from
                // calling unbindService twice, which would throw IllegalArgumentException for an
                // unregistered connection.
                if (connection != null) {
                    r.d.unbindService(connection)
                    r.k = null
                }
                // r.c.b is cleared whether or not a connection was held.
                r.c.b.clear()
            }

            4 -> (b as androidx.media3.session.q).a()

            5 -> {
                b as androidx.room.p_2
                emptyList<Any>()
                throw NullPointerException()
            }

            else -> {
                val pairs = b as ConstraintTrackingWorker
                // When z is already cancelled, the work returns without setting any result.
                if (pairs.z.isCancelled) return

                // read the delegate class name from the input data
                val dataInput = pairs.inputData.a["androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"]
                    .let {
                        // A value under the key that is not a String counts as missing.
                        if (it is String) it else null
                    }

                val logger = androidx.work.l_2.d()

                // check if the class name is null or empty and print appropriate log
                if (dataInput.isNullOrEmpty()) {
                    // Both a missing and an empty name end the work here with the a_3 result.
                    logger.b(BelbeTorTags.TAG, "No worker to delegate to.")
                    pairs.z.h(androidx.work.k_2.a_2.a_3())
                    return
                }

                // to create the worker instance
                pairs.N = pairs.workerFactory
                    .b(pairs.applicationContext, dataInput, pairs.w)

                // A null from the factory ends the work the same way as a missing name, but is
                // logged through logger.a instead of logger.b.
                if (pairs.N == null) {
                    logger.a(BelbeTorTags.TAG, "No worker to delegate to.")
                    pairs.z.h(androidx.work.k_2.a_2.a_3())
                    return
                }

                val workManager = c0_2.e(pairs.applicationContext)
                val instantWorkList = workManager
                    .c
                    .x().findWorkSpec(pairs.id.toString()) ?: run {
                    pairs.z.h(androidx.work.k_2.a_2.a_3())
                    return
                }

                val incompleteWork = ConstraintsTracker(workManager.j, pairs)
                incompleteWork.replaceWorkSpecs(listOf(instantWorkList))
                val incompleteWorkId = pairs.id.toString()
                // The tracker holds only this one spec, so the check concerns only this worker's
                // id; when it returns false, the log asks for a retry and z gets the b_2 result.
                if (!incompleteWork.isConstrained(incompleteWorkId)) {
                    logger.a(BelbeTorTags.TAG, "Constraints not met for delegate " + dataInput + ". Requesting retry.")
                    pairs.z.h(androidx.work.k_2.a_2.b_2())
                    return
                }
                logger.a(BelbeTorTags.TAG, "Constraints met for delegate $dataInput")

                try {
                    val workers = pairs.N!!
                    // startWork is called on the current thread; its future's completion is
                    // handled by a z_2 built from pairs and that future, run on
                    // backgroundExecutor.
                    val async = workers.startWork()
                    async.l(z_2(4, pairs, async), pairs.backgroundExecutor)
                } catch (throwable: Throwable) {
                    val tag = BelbeTorTags.TAG
                    val tag5 = android.support.v4.media.b_2.g("Delegated worker ", dataInput, " threw exception in startWork.")
                    if ((logger as androidx.work.l_2.a_2).c <= 3) {
                        Log.d(tag, tag5, throwable)
                    }
                    synchronized(pairs.x) {
                        // y is read while holding x; when set, the throw becomes the b_2 result,
                        // otherwise the a_3 result.
                        if (pairs.y) {
                            logger.a(tag, "Constraints were unmet, Retrying.")
                            pairs.z.h(androidx.work.k_2.a_2.b_2())
                        } else {
                            pairs.z.h(androidx.work.k_2.a_2.a_3())
                        }
                    }
                }
            }
        }
    }
}

// ComponentActivity's fully-drawn executor and media3's progressive media period are private classes, and
// ProgressiveMediaPeriod keeps its released flag and callback private (no public equivalent); they are read and
// set as they are. The rest calls WorkManager's and Guava's public members under the names the copy uses.

private val fullyDrawnExecutor: Class<*> =
    Class.forName("androidx.activity.ComponentActivity\$ReportFullyDrawnExecutorImpl")

private var Executor.b: Runnable?
    get() = fullyDrawnExecutor.member("currentRunnable").get(this) as Runnable?
    set(value) = fullyDrawnExecutor.member("currentRunnable").set(this, value)

/**
 * Resolved once when the file's top-level properties initialize; if the class is absent, that
 * initialization fails.
 */
private val progressiveMediaPeriod: Class<*> =
    Class.forName("androidx.media3.exoplayer.source.ProgressiveMediaPeriod")

private val MediaPeriod.q0: Boolean
    get() = progressiveMediaPeriod.member("released").getBoolean(this)

private val MediaPeriod.V: MediaPeriod.Callback?
    get() = progressiveMediaPeriod.member("callback").get(this) as MediaPeriod.Callback?

private fun MediaPeriod.Callback.c(period: MediaPeriod) = onContinueLoadingRequested(period)

private val Data.a: Map<String, Any?>
    get() = keyValueMap

private fun WorkerFactory.b(context: android.content.Context, className: String, parameters: WorkerParameters) =
    createWorkerWithDefaultFallback(context, className, parameters)

private fun WorkDatabase.x(): WorkSpecDao = workSpecDao()

private fun WorkSpecDao.findWorkSpec(id: String) = getWorkSpec(id)

private fun ListenableFuture<*>.l(listener: Runnable, executor: Executor) = addListener(listener, executor)

/**
 * A future already set or cancelled keeps its first outcome; set then returns false and the new
 * result is dropped.
 */
private fun SettableFuture<ListenableWorker.Result>.h(result: ListenableWorker.Result) = set(result)
