package com.ixdevia.abookpro.main

import androidx.activity.result.ActivityResultCallback
import logging.Logger

// Logs the result map handed back by the activity result launcher.
object PermissionResultLogger : ActivityResultCallback<Map<String, @JvmSuppressWildcards Boolean>> {
  override fun onActivityResult(result: Map<String, @JvmSuppressWildcards Boolean>) {
    // An empty result map is still logged, and appears as {} in the output.
    Logger.log(result.toString())
  }
}
