// Stands in for WorkManager's older constraint controllers (androidx.work.impl.constraints.controllers,
// WorkManager 2.7), whose listener API the served WorkManager 2.9 no longer has. Built on the served
// trackers (androidx.work.impl.constraints.trackers). Only the members constraints.ConstraintsTracker uses.
package controllers

import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec

/**
 * Keeps the work specs that have one kind of constraint, follows its tracker's value and tells its
 * [ConstraintListener] whether that constraint is met for them.
 */
@Suppress("UNCHECKED_CAST")
abstract class ConstraintController<T>(tracker: ConstraintTracker<T>) : ConstraintListener<Any?> {
    /** Typed loosely so that callers holding a `ConstraintController<*>` can detach it. */
    val tracker: ConstraintTracker<Any?> = tracker as ConstraintTracker<Any?>
    val matchingWorkSpecs: MutableList<WorkSpec> = ArrayList()
    val matchingWorkSpecIds: MutableList<String> = ArrayList()
    var currentValue: T? = null
    var listener: ConstraintController.ConstraintListener? = null

    interface ConstraintListener {
        fun onWorkSpecsConstraintsMet(workSpecs: ArrayList<WorkSpec>)
        fun onWorkSpecsConstraintsNotMet(workSpecs: ArrayList<WorkSpec>)
    }

    abstract fun hasConstraint(workSpec: WorkSpec): Boolean

    abstract fun isValueConstrained(value: T): Boolean

    /** Keeps the specs with this constraint; follows the tracker only while there are some. */
    fun replace(workSpecs: Iterable<WorkSpec>) {
        matchingWorkSpecs.clear()
        matchingWorkSpecIds.clear()
        for (workSpec in workSpecs) {
            if (hasConstraint(workSpec)) {
                matchingWorkSpecs.add(workSpec)
                matchingWorkSpecIds.add(workSpec.id)
            }
        }
        if (matchingWorkSpecs.isEmpty()) tracker.removeListener(this) else tracker.addListener(this)
        updateListener(listener, currentValue)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onConstraintChanged(newValue: Any?) {
        currentValue = newValue as T?
        updateListener(listener, currentValue)
    }

    /** An unknown value counts as not met. */
    @Suppress("UNCHECKED_CAST")
    fun updateListener(listener: ConstraintController.ConstraintListener?, value: Any?) {
        if (matchingWorkSpecs.isEmpty() || listener == null) return
        if (value == null || isValueConstrained(value as T)) {
            listener.onWorkSpecsConstraintsNotMet(ArrayList(matchingWorkSpecs))
        } else {
            listener.onWorkSpecsConstraintsMet(ArrayList(matchingWorkSpecs))
        }
    }
}
