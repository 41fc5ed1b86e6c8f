package com.ixdevia.abookpro.main

import android.view.View

internal fun setupObserversCollect6Collector(it: Boolean, activity: MainActivity) {
  // Also written by observeUserImageVisibility; whichever flow emits last decides visibility.
  activity.binding.includeToolbar.userImage.visibility = if ((it)) View.VISIBLE else View.GONE
}
