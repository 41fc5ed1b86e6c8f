/*
 * Shows the red indicator only when the flag is true and the user image is currently visible.
 */
package com.ixdevia.abookpro.main

import android.view.View

internal fun observeRedIndicatorCollector(it: Boolean, activity: MainActivity) {
  activity.binding.includeToolbar.apply {
    // The user image visibility is read only when a value arrives, so a later change to the user
    // image does not update this indicator.
    redIndicatorImage.visibility =
      if (it && userImage.visibility == View.VISIBLE) View.VISIBLE else View.GONE
  }
}
