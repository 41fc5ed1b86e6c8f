/*
 * Builds the (flag, counter text) pair that setupTimerObserverCollect2 destructures, in that
 * order.
 */
package com.ixdevia.abookpro.main

internal suspend fun MainActivity.setupTimerObserverCombine(it: Boolean, counterText: String): Pair<Boolean, String> {
  return Pair(it, counterText)
}
