package com.ixdevia.abookpro.main

import com.ixdevia.abookpro.core.view.translateY

// Shifts the bottom bar up by the given fraction of its height
class BottomBarHideRunnable(val activity: MainActivity, val heightRatio: Float) : Runnable {

    override fun run() {
        // E.g. height 120, ratio 0.5 gives -60; before layout height is 0.
        val offset = -(activity.binding.bottomBar.height * heightRatio).toInt()
        val bottomBar = activity.binding.bottomBar
        bottomBar.translateY(offset)
    }
}
