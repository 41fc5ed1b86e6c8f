/*
 * Collects a delay, input data and a tag for one notification. run turns them into a one-time
 * WorkManager request for the configured worker and enqueues it, replacing pending work with the
 * same tag. The setters return the builder so calls can be chained. A tag is required; the delay
 * and data are optional.
 */
package com.garvedex.abook.push

import androidx.work.Data
import androidx.work.OneTimeWorkRequest

class ScheduleNotificationBuilder {
    var delay: Delay? = null
    var inputData: Data? = null
    var tag: String? = null

    /**
     * A later pair with a duplicate key overwrites the earlier one. Values must be types Data
     * accepts, such as strings, numbers or booleans, or Data.Builder throws.
     */
    fun setInputData(vararg args: Pair<String, Any>): ScheduleNotificationBuilder {
        val dataBuilder = Data.Builder()
        val map : HashMap<String, Any> = hashMapOf()
        map.putAll(args)
        dataBuilder.putAll(map)
        inputData = dataBuilder.build()
        return this
    }

    fun setTag(tag: String): ScheduleNotificationBuilder {
        this.tag = tag
        return this
    }

    fun setDelay(delay: Delay): ScheduleNotificationBuilder {
        this.delay = delay
        return this
    }

    /**
     * If no tag was set, applyTag throws IllegalStateException before anything is enqueued.
     */
    fun run() {
        val workerClass = NotificationsConfig.workerClass
                ?: throw IllegalStateException("Default worker must be initialized")
        val mRequestBuilder = OneTimeWorkRequest.Builder(workerClass)
        applyDelay(mRequestBuilder)
        applyData(mRequestBuilder)
        applyTag(mRequestBuilder)
        val request = mRequestBuilder.build()
        request.enqueue(tag!!)
    }

    fun applyDelay(builder: OneTimeWorkRequest.Builder): OneTimeWorkRequest.Builder {
        // Without a delay the work can run as soon as WorkManager schedules it.
        if (delay != null) {
            builder.setInitialDelay(delay!!.duration, delay!!.timeUnit)
        }
        return builder
    }

    fun applyData(builder: OneTimeWorkRequest.Builder): OneTimeWorkRequest.Builder {
        if (inputData != null) {
            builder.setInputData(inputData!!)
        }
        return builder
    }

    fun applyTag(builder: OneTimeWorkRequest.Builder): OneTimeWorkRequest.Builder {

        if (tag != null) {
            builder.addTag(tag!!)
        } else {
            throw IllegalStateException("tag must be initialized")
        }
        return builder
    }
}
