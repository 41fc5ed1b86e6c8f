// Stands in for WorkManager's older constraint controllers (WorkManager 2.7), see ConstraintController.kt.
package controllers

import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec

class BatteryChargingController(tracker: ConstraintTracker<Boolean>) : ConstraintController<Boolean>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec) = workSpec.constraints.requiresCharging()
    override fun isValueConstrained(value: Boolean) = !value
}

class BatteryNotLowController(tracker: ConstraintTracker<Boolean>) : ConstraintController<Boolean>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec) = workSpec.constraints.requiresBatteryNotLow()
    override fun isValueConstrained(value: Boolean) = !value
}

class StorageNotLowController(tracker: ConstraintTracker<Boolean>) : ConstraintController<Boolean>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec) = workSpec.constraints.requiresStorageNotLow()
    override fun isValueConstrained(value: Boolean) = !value
}

/** Work that needs any network: met while connected (and validated). */
class NetworkStateController(tracker: ConstraintTracker<NetworkState>) : ConstraintController<NetworkState>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec) = workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED
    override fun isValueConstrained(value: NetworkState) = !value.isConnected || !value.isValidated
}

class NetworkUnmeteredController(tracker: ConstraintTracker<NetworkState>) : ConstraintController<NetworkState>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec) = workSpec.constraints.requiredNetworkType == NetworkType.UNMETERED
    override fun isValueConstrained(value: NetworkState) = !value.isConnected || value.isMetered
}

class NetworkNotRoamingController(tracker: ConstraintTracker<NetworkState>) : ConstraintController<NetworkState>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec) = workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING
    override fun isValueConstrained(value: NetworkState) = !value.isConnected || !value.isNotRoaming
}

/**
 * Work that needs the device idle. No tracker reports idleness in the process, so such work stays
 * constrained here (the system job scheduler runs it), as WorkManager's in-process scheduler does.
 */
class SystemIdleController<T>(tracker: ConstraintTracker<T>) : ConstraintController<T>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec) = workSpec.constraints.requiresDeviceIdle()
    override fun isValueConstrained(value: T) = true
}
