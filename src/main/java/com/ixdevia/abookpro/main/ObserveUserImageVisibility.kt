/*
 * Runs observeUserImageVisibilityBlock with the flow and target while the activity is at least
 * CREATED, and restarts it each time CREATED is reached again.
 */
package com.ixdevia.abookpro.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun MainActivity.observeUserImageVisibility(activity: androidx.appcompat.app.AppCompatActivity, flow: kotlinx.coroutines.flow.Flow<Boolean>, target: MainActivity) {
  // repeatOnLifecycle suspends until the activity is destroyed, so the calling coroutine stays
  // here.
  return activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
    observeUserImageVisibilityBlock(flow, target)
  }
}
