package com.google.firebase.sessions

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlin.time.Duration.Companion.minutes

/**
 * Records when an activity is paused and starts a new session when an activity resumes after a
 * background period longer than the session restart timeout.
 */
internal class r_2(private val initiator: SessionInitiator) :
  Application.ActivityLifecycleCallbacks {
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

  override fun onActivityDestroyed(activity: Activity) {}

  override fun onActivityPaused(activity: Activity) {
    // This reading is the baseline the next onActivityResumed subtracts from.
    initiator.f = initiator.a.a()
  }

  override fun onActivityResumed(activity: Activity) {
    val interruptedDuration = initiator.a.a() - initiator.f
    val sessionsSettings = initiator.d

    // The first positive, finite value wins. Zero, negative, infinite or null values fall through
    // to the next source, then to 30 minutes.
    val backgroundTimeout =
      sessionsSettings.a.b()?.takeIf {
        it.isPositive() && it.isFinite()
      }
        ?: sessionsSettings.b.b()?.takeIf {
          it.isPositive() && it.isFinite()
        }
        ?: 30.minutes

    // Strictly greater, so a gap exactly equal to the timeout keeps the session.
    if (interruptedDuration > backgroundTimeout) initiator.a()
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

  override fun onActivityStarted(activity: Activity) {}

  override fun onActivityStopped(activity: Activity) {}
}
