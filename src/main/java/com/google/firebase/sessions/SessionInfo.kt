/*
 * Holds one session's ids, index, event timestamp in microseconds and data collection status.
 * Equality, hashing and the text form are written by hand so that they also cover the installation
 * id, which is set after construction.
 */
@file:Suppress("INVISIBLE_REFERENCE") // DataCollectionStatus is internal to firebase-sessions; no public equivalent

package com.google.firebase.sessions

internal class SessionInfo(
  val sessionId: String,
  val firstSessionId: String,
  val sessionIndex: Int,
  val eventTimestampUs: Long,
  val dataCollectionStatus: DataCollectionStatus,
) {

  /**
   * Starts as an empty string and is read by equals and hashCode, so changing it while the object
   * is a key in a hash-based collection changes its hash.
   */
  var firebaseInstallationId: String = ""

  override fun hashCode(): Int {
    // Folds every field compared in equals, in the same order, using the factor 31, so equal
    // objects hash alike.
    var result = sessionId.hashCode()
    result = 31 * result + firstSessionId.hashCode()
    result = 31 * result + sessionIndex
    result = 31 * result + eventTimestampUs.hashCode()
    result = 31 * result + dataCollectionStatus.hashCode()
    result = 31 * result + firebaseInstallationId.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    // After the identity shortcut, fields are compared in declaration order and the first mismatch
    // returns false.
    if (this === other) return true
    if (other !is SessionInfo) return false
    if (sessionId != other.sessionId) return false
    if (firstSessionId != other.firstSessionId) return false
    if (sessionIndex != other.sessionIndex) return false
    if (eventTimestampUs != other.eventTimestampUs) return false
    if (dataCollectionStatus != other.dataCollectionStatus) return false
    if (firebaseInstallationId != other.firebaseInstallationId) return false
    return true
  }

  override fun toString(): String {
    return "SessionInfo(sessionId=$sessionId, firstSessionId=$firstSessionId, sessionIndex=$sessionIndex, eventTimestampUs=$eventTimestampUs, dataCollectionStatus=$dataCollectionStatus, firebaseInstallationId=$firebaseInstallationId)"
  }
}
