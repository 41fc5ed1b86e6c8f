package com.google.firebase.sessions

import android.os.SystemClock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Stand-in for the session initiator of firebase-sessions 1.x (2.0.7 has none): holds the clock
 * [a], the settings sources [d] of the background timeout, the time the app last went to the
 * background [f], and starts a new session through [a] ().
 */
internal class SessionInitiator(
  @JvmField val a: Clock,
  @JvmField val d: Settings,
  private val startSession: () -> Unit,
) {
  var f: Duration = a.a()

  /** Starts a new session. */
  fun a() {
    startSession()
  }

  /** Elapsed time since boot. */
  fun interface Clock {
    fun a(): Duration

    companion object {
      val ELAPSED_REALTIME = Clock { SystemClock.elapsedRealtime().milliseconds }
    }
  }

  /** The local and the remote source of the session restart timeout, in that order. */
  class Settings(@JvmField val a: Source, @JvmField val b: Source)

  /** One settings source; null when it sets no timeout. */
  fun interface Source {
    fun b(): Duration?
  }
}
