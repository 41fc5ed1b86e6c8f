package com.ixdevia.abookpro.bookinfo.player

import android.view.View
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.view.swipepicker.SwipePicker

/** Puts the speed picker back to 1.0, as a tap on its title does. */
internal fun SwipePicker.reset() {
    findViewById<View>(R.id.title).performClick()
}
