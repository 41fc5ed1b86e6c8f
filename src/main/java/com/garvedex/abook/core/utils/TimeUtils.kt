/*
 * Formats a millisecond duration as mm:ss, or as h:mm:ss once it reaches an hour.
 */
package com.garvedex.abook.core.utils

object TimeUtils {
    fun millisecondsToTime(time: Long): String {
        val hours = time / 1000 / 3600
        val minutes = time / 1000 / 60 % 60
        val seconds = time / 1000 % 60
        // Example: 3,725,000 ms gives "1:02:05", and 59,000 ms gives "00:59".
        return if (hours > 0) "$hours:${minutes.unitDigit()}:${seconds.unitDigit()}"
        else "${minutes.unitDigit()}:${seconds.unitDigit()}"
    }

    private fun Long.unitDigit() = if (this < 10) "0$this" else "$this"
}
