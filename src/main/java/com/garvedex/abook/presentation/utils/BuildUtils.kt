/*
 * Detects Meizu devices by upper-casing the manufacturer string and matching it as a substring.
 */
package com.garvedex.abook.presentation.utils

import android.os.Build
import java.util.Locale

object BuildUtils {
    private const val MEIZU = "MEIZU"

    fun isMeizu(): Boolean {
        return Build.MANUFACTURER.uppercase(Locale.US).contains(MEIZU)
    }
}
