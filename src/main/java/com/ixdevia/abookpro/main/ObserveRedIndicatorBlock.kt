/*
 * Collects the flow and hands each value to observeRedIndicatorCollector; a newer value cancels
 * unfinished handling.
 */
package com.ixdevia.abookpro.main

import kotlinx.coroutines.flow.collectLatest

internal suspend fun MainActivity.observeRedIndicatorBlock(flow: kotlinx.coroutines.flow.Flow<Boolean>, target: MainActivity) {
  return flow.collectLatest { value -> observeRedIndicatorCollector(value, target) }
}
