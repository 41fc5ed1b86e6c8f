/*
 * Unpacks an (isToDo, counterText) pair and updates the toolbar timer, which shows the text when
 * isToDo is true and is hidden and emptied otherwise.
 */
package com.ixdevia.abookpro.main

import androidx.core.view.isVisible

internal fun setupTimerObserverCollect2(it: Pair<Boolean, String>, activity: MainActivity) {
  val (isToDo, counterText) = it
  // post queues the update on the view's UI thread, so it runs there after the current work.
  activity.binding.includeToolbar.timerText.post(
    Runnable {
      with(activity.binding.includeToolbar.timerText) {
        if (isToDo) {
          isVisible = true
          text = counterText
        } else {
          isVisible = false
          text = ""
        }
      }
    }
  )
}
