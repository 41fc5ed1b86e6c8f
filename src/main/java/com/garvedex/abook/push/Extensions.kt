/*
 * Thin wrappers over the default WorkManager instance for enqueuing and cancelling work by tag.
 */
package com.garvedex.abook.push

import android.util.Log
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

fun OneTimeWorkRequest.enqueue(tag: String) {
    val wm = WorkManager.getInstance()
    // Earlier work under the same tag is cancelled before this request is enqueued, so only the
    // newest request per tag stays pending.
    wm.cancelAllWorkByTag(tag)
    Log.d("myLog", "enqueue")
    wm.enqueue(this)
}

fun cancelWork(tag: String) {
    val wm = WorkManager.getInstance()
    wm.cancelAllWorkByTag(tag)
}

fun cancelAllWorks() {
    val wm = WorkManager.getInstance()
    wm.cancelAllWork()
}
