/*
 * Click listener that drops any click arriving within the cool-down interval, 1000 ms by default,
 * of the last accepted click.
 */
package com.garvedex.abook.core.utils

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private var coolDownInterval: Int = DEFAULT_COOl_DOWN,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        // Example: a tap 400 ms after an accepted one is ignored and does not reset the timer.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < coolDownInterval) return
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }

    companion object {
        private const val DEFAULT_COOl_DOWN = 1000
    }
}
