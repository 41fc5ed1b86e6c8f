package constraints

import androidx.work.impl.model.WorkSpec

/**
 * Told by [ConstraintsTracker] which work specs have all their constraints met and which not.
 */
interface WorkConstraintsCallback {
    fun onConstraintsMet(workSpecIds: List<WorkSpec>)

    fun onConstraintsNotMet(workSpecIds: List<WorkSpec>)
}
