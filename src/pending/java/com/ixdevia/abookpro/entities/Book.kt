package com.ixdevia.abookpro.entities

import kotlin.math.abs

/**
 * Any exception, such as an empty track list or an index past its end, is printed and the result
 * stays 0.
 */
fun Book.getProgressPercent(): Int {
    var percent = 0
    try {
        var progressTotal: Long = 0
        if (readingProgress != null) {
            val progress = readingProgress!!
            var duration: Long = 0
            if (progress.trackIndex == 0) {
                duration = tracks.first().formattedTime
            } else {
                // Duration up to and including the current track
                for (track in tracks.subList(0, progress.trackIndex + 1)) {
                    duration += track.formattedTime
                }
            }
            // Time listened is the sum through the current track minus what is left of it. Tracks
            // 100, 200, 300 at index 1, position 50: 300 - (200 - 50) = 150.
            progressTotal =
                duration - (tracks[progress.trackIndex].formattedTime - progress.trackPosition)
        }
        if (formattedTotalTime != 0L) {
            val scaled = progressTotal * 100
            // Above 99.8 counts as finished, so 150 of 600 gives 25, but 599 of 600 gives 100.
            percent = if (scaled.toFloat() / totalTime > 99.8F) {
                100
            } else {
                abs((scaled / totalTime).toInt())
            }
        }
    } catch (ex: Throwable) {
        ex.printStackTrace()
    }
    return percent
}
