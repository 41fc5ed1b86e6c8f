/*
 * Maps each Boolean from the flow to an orientation: true requests sensor portrait on any device,
 * while false requests sensor landscape on tablets and sensor portrait on other devices.
 */
package com.ixdevia.abookpro.main

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import device.isTablet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

// Updates the requested screen orientation from the flow while the activity is at least created.
private suspend fun observeOrientation(
  activity: AppCompatActivity, flow: Flow<Boolean>, host: MainActivity,
) {
  activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
    // collectLatest drops the handling of an older value once a newer one arrives, so the most
    // recent Boolean sets the orientation.
    flow.collectLatest { isRationalShown ->
      val orientation = if (!isRationalShown) {
        if (host.isTablet()) SCREEN_ORIENTATION_SENSOR_LANDSCAPE else SCREEN_ORIENTATION_SENSOR_PORTRAIT
      } else {
        SCREEN_ORIENTATION_SENSOR_PORTRAIT
      }
      host.requestedOrientation = orientation
    }
  }
}
