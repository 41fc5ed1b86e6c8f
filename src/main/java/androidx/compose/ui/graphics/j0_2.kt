package androidx.compose.ui.graphics

import java.util.Calendar

/**
 * The app's calendar source that the shrinker moved into this package (the callers name it
 * calendarUtils / timeProvider and build it as j0_2(13)): b is the current time as a Calendar.
 */
class j0_2(val id: Int) {
    val b: Any get() = Calendar.getInstance()
}
