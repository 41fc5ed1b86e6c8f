/*
 * Decides tablet layout from a boolean resource that can vary by configuration.
 */
package com.garvedex.abook.core.presentation

import android.content.Context

fun Context.isTabletMode(): Boolean {
    return !resources.getBoolean(R.bool.use_portrait_orientation)
}
