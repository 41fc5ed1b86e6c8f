/*
 * Drives a ConstraintsTracker with WorkManager's Trackers, in which charging, network and storage
 * are FixedTracker instances reporting a set value. The callback records the WorkSpec ids it is
 * told are met or not met. Background tasks run inline, and after setting a tracker's state the
 * test idles the main looper so posted listener updates run before the assertions.
 */
package constraints

import android.os.Looper
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConstraintsTrackerTest {
    /**
     * readSystemState returns value, so a listener starts from the value given here; startTracking
     * and stopTracking do nothing, so no system broadcast changes the state and only the test's
     * assignments do.
     */
    private class FixedTracker<T>(taskExecutor: TaskExecutor, var value: T) :
        ConstraintTracker<T>(RuntimeEnvironment.getApplication(), taskExecutor) {
        override fun readSystemState(): T = value
        override fun startTracking() {}
        override fun stopTracking() {}
    }

    /**
     * Ids are appended in call order and never cleared, so an id reported twice appears twice.
     */
    private val met = mutableListOf<String>()
    private val notMet = mutableListOf<String>()
    private val callback = object : WorkConstraintsCallback {
        override fun onConstraintsMet(workSpecIds: List<WorkSpec>) { met += workSpecIds.map { it.id } }
        override fun onConstraintsNotMet(workSpecIds: List<WorkSpec>) { notMet += workSpecIds.map { it.id } }
    }
    private lateinit var charging: FixedTracker<Boolean>
    private lateinit var network: FixedTracker<NetworkState>
    private lateinit var tracker: ConstraintsTracker

    private fun spec(id: String, constraints: Constraints) = WorkSpec(id, "Worker").also { it.constraints = constraints }

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // Runs background tasks on the calling thread, so work the trackers queue there finishes
        // before setUp returns.
        val executor = WorkManagerTaskExecutor { it.run() }
        charging = FixedTracker(executor, false)
        // In WorkManager's order this is connected, validated, metered and not roaming, so
        // CONNECTED is met but UNMETERED is not.
        network = FixedTracker(executor, NetworkState(true, true, true, true))
        val storage = FixedTracker(executor, true)
        // Trackers takes charging, battery-not-low (here a real tracker), network and storage in
        // that order.
        tracker = ConstraintsTracker(Trackers(context, executor, charging, BatteryNotLowTracker(context, executor), network, storage), callback)
    }

    @Test
    fun eachConstraintIsJudgedByItsOwnTracker() {
        val needsCharging = spec("charging", Constraints.Builder().setRequiresCharging(true).build())
        val needsUnmetered = spec("unmetered", Constraints.Builder().setRequiredNetworkType(NetworkType.UNMETERED).build())
        val needsNetwork = spec("network", Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        // The callback is already called by the time replaceWorkSpecs returns, with no looper
        // idle, as the assertions on met and notMet show.
        tracker.replaceWorkSpecs(listOf(needsCharging, needsUnmetered, needsNetwork))

        assertFalse(tracker.isConstrained("charging"))   // not charging
        assertFalse(tracker.isConstrained("unmetered"))  // the network is metered
        assertTrue(tracker.isConstrained("network"))     // connected and validated
        assertEquals(listOf("network"), met)
        // Sorting keeps the assertion independent of which controller reports first.
        assertEquals(listOf("charging", "unmetered"), notMet.sorted())
    }

    @Test
    fun aTrackerChangeReachesTheCallbackAndResetDetaches() {
        tracker.replaceWorkSpecs(listOf(spec("charging", Constraints.Builder().setRequiresCharging(true).build())))
        // Assigning state, not value, is what notifies the tracker's listeners; the main looper
        // must be idled for the change to reach the controller and callback.
        charging.state = true
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tracker.isConstrained("charging"))
        assertEquals(listOf("charging"), met)

        tracker.reset()
        // After reset, this false is the change that must not arrive, so the result stays at the
        // true seen before.
        charging.state = false
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tracker.isConstrained("charging"))  // the controller no longer follows the tracker
    }
}
