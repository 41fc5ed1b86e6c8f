/*
 * Holds one log tag built through WorkManager's Logger prefix helper.
 */
package app.belbetor

import androidx.work.Logger

object BelbeTorTags {
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
