package constraints

import androidx.work.Logger
import controllers.BatteryChargingController
import controllers.BatteryNotLowController
import controllers.ConstraintController
import controllers.NetworkNotRoamingController
import controllers.NetworkStateController
import controllers.NetworkUnmeteredController
import controllers.StorageNotLowController
import controllers.SystemIdleController
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.trackers.Trackers as ConstraintTrackers

class ConstraintsTracker(trackers: ConstraintTrackers, callback: WorkConstraintsCallback?) : ConstraintController.ConstraintListener {
    val mLock = Any()

    /**
     * Listener notified about met and unmet constraints, may be null
     */
    val callback: WorkConstraintsCallback?

    /**
     * All controllers, which represent constraint rules
     */
    val controllers: Array<ConstraintController<*>>
    /**
     * Forwards only the specs that no controller currently constrains. The callback may receive an
     * empty list.
     */
    override fun onWorkSpecsConstraintsMet(workSpecs: ArrayList<WorkSpec>) {
        synchronized(mLock) {
            val constrainedWorkSpecs: MutableList<WorkSpec> = ArrayList<WorkSpec>()
            for (workSpec in workSpecs) {
                if (isConstrained(workSpec.id)) {
                    constrainedWorkSpecs.add(workSpec)
                }
            }
            for (spec in constrainedWorkSpecs) {
                Logger.get().debug(ConstraintsTags.TAG, "Constraints met for $spec")
            }
            if (callback != null) {
                callback.onConstraintsMet(constrainedWorkSpecs)
            }
        }
    }

    /**
     * Unmet specs are passed on unfiltered, under the same lock as the met path.
     */
    override fun onWorkSpecsConstraintsNotMet(workSpecs: ArrayList<WorkSpec>) {
        synchronized(mLock) {
            callback?.onConstraintsNotMet(workSpecs)
        }
    }

    /**
     * Checks whether or not work was constrained by any controller
     *
     * @param workSpecId id of the WorkSpec to check constraints for
     * @return true if no controller constrains the work, false otherwise
     */
    @Suppress("UNCHECKED_CAST")
    fun isConstrained(workSpecId: String): Boolean {
        synchronized(mLock) {
            var ctrl: ConstraintController<*>? = null
            for (controller in controllers) {
                // A controller with no current value yet is skipped, so it never constrains work.
                val t: Any? = controller.currentValue
                if (t != null) {
                    // The cast lets the untyped value reach isValueConstrained. The value came
                    // from this same controller.
                    if ((controller as ConstraintController<Any>).isValueConstrained(t)) {
                        if (controller.matchingWorkSpecIds.contains(workSpecId)) {
                            ctrl = controller
                            break
                        }
                    }
                }
            }
            if (ctrl != null) {
                Logger.get().debug(
                    ConstraintsTags.TAG, "Work " + workSpecId +
                            " constrained by " + ctrl.javaClass.getSimpleName()
                )
            }
            // True means unconstrained. The first matching controller ends the search and makes
            // this false.
            return ctrl == null
        }
    }

    /**
     * Replaces the work specs tracked by every controller with the given ones.
     *
     * @param workSpecs the work specs to track
     */
    fun replaceWorkSpecs(workSpecs: Iterable<WorkSpec>) {
        synchronized(mLock) {

            // Detach the current listener from every controller
            for (controller in controllers) {
                // Controllers are detached before their specs are swapped, so none reports to this
                // tracker partway through.
                if (controller.listener != null) {
                    controller.listener = null
                    controller.updateListener(null, controller.currentValue)
                }
            }

            // Replace with new Spec's
            for (controller in controllers) {
                controller.replace(workSpecs)
            }

            // Attach this tracker as listener of every controller
            for (controller in controllers) {
                // Reattaching happens only after every controller holds the new specs.
                if (controller.listener !== this) {
                    controller.listener = this
                    controller.updateListener(this, controller.currentValue)
                }
            }
        }
    }

    /**
     * Resets all the tracked work specs.
     */
    fun reset() {
        synchronized(mLock) {
            for (controller in controllers) {
                val tracked: List<*> = controller.matchingWorkSpecs
                // Controllers that track nothing keep their tracker listener. Only non-empty ones
                // are cleared and detached.
                if (!tracked.isEmpty()) {
                    controller.matchingWorkSpecs.clear()
                    controller.tracker.removeListener(controller)
                }
            }
        }
    }

    /**
     * Array order decides which controller isConstrained reports when several constrain the same
     * work.
     */
    init {
        controllers = arrayOf(
            BatteryNotLowController((trackers.batteryNotLowTracker)),
            BatteryChargingController((trackers.batteryChargingTracker)),
            StorageNotLowController(trackers.storageNotLowTracker),
            NetworkStateController(trackers.networkStateTracker),
            NetworkUnmeteredController(trackers.networkStateTracker),
            NetworkNotRoamingController(trackers.networkStateTracker),
            SystemIdleController(trackers.networkStateTracker)
        )
        this.callback = callback
    }
}
