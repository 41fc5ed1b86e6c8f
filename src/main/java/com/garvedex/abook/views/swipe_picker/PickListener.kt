package com.garvedex.abook.views.swipe_picker

/** Told the value the user picked. */
interface PickListener {
    fun onPick(value: Float)
}
