/*
 * Provides the prefixed WorkManager log tag for constraint tracking messages.
 */
package constraints

import androidx.work.Logger

object ConstraintsTags {

    val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")
}
