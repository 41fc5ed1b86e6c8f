/*
 * Enforces a 60-second timeout on downloads seen through itemsFlow. An emission that has an
 * allowed type, while no timer is running, starts a ticking child job; a loop then rereads
 * itemsFlow.value until the job is cleared. A completed timer sets isLoadingFlow to true.
 * containsOnlyEight items, or non-empty items without an allowed type, end the wait through
 * cancelJob.
 */
package com.ixdevia.abookpro.download

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Starts watching itemsFlow in this manager's own scope.
 */
fun DownloadManager2.startCheckingError() {
    // Here "this" is the launched coroutine's scope, so the timer becomes its child and is
    // cancelled along with it.
    scope.launch { startCheckingErrorBlock(this) }
}

internal suspend fun DownloadManager2.startCheckingErrorBlock(
    scope: CoroutineScope
) = runCatching {
    itemsFlow.collect { items ->

        if (!containsAllowedType(items) || job != null) return@collect
        if (containsOnlyEight(items)) return@collect

        job = scope.launch {
            repeat(60) { second ->
                Log.d(logTag, "tick $second second")
                delay(1_000)
            }
        }

        // Spins until the timer job is cancelled and cleared.
        while (true) {
            val timer = job ?: break
            if (timer.isCompleted) {
                Logger.tag(logTag)
                Logger.log("timeout ERROR")
                isLoadingFlow.value = true
                cancelJob()
            }

            val current = itemsFlow.value
            if (containsOnlyEight(current)) {
                Logger.tag(logTag)
                Logger.log("download completed")
                cancelJob()
            }

            if (current.isNotEmpty() && !containsAllowedType(current)) {
                Logger.tag(logTag)
                Logger.log("returned in status downloading")
                cancelJob()
            }
        }
    }
}.onFailure { e ->
    Log.d(logTag, "JOB ERROR error download handler $e.")
    cancelJob()
}
