/*
 * Formats a byte count with the largest binary unit the count reaches, based on 1024.
 */
package com.garvedex.abook.presentation.utils

object ByteUtils {

    private const val kilobyte: Long = 1024
    private const val megabyte = kilobyte * 1024
    private const val gigabyte = megabyte * 1024
    private const val terabyte = gigabyte * 1024

    /**
     * Integer division drops the fraction, so 1536 gives "1 KB" and 1023 gives "1023 B". Negative
     * values miss every range and print as, for example, "-5 Bytes".
     */
    fun bytesIntoHumanReadable(bytes: Long): String {
        return when (bytes) {
            in 0 until kilobyte -> {
                "$bytes B"
            }
            in kilobyte until megabyte -> {
                "${bytes / kilobyte} KB"
            }
            in megabyte until gigabyte -> {
                "${bytes / megabyte} MB"
            }
            in gigabyte until terabyte -> {
                "${bytes / gigabyte} GB"
            }
            in terabyte..Long.MAX_VALUE -> {
                "${bytes / terabyte} TB"
            }
            else -> {
                "$bytes Bytes"
            }
        }
    }
}
