/*
 * Maps the flag to the user image: true shows it, false sets GONE so it takes no layout space.
 */
package com.ixdevia.abookpro.main

import android.view.View

internal fun observeUserImageVisibilityCollector(it: Boolean, activity: MainActivity) {
  activity.binding.includeToolbar.userImage.visibility = if ((it)) View.VISIBLE else View.GONE
}
