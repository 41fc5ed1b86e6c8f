package androidx.compose.ui.graphics

import java.util.Calendar

/**
 * The app's calendar source that the shrinker moved into this package (the callers name it
 * calendarUtils / timeProvider and build it as CalendarUtils(13)): now is the current time as a Calendar.
 */
class CalendarUtils(val id: Int) {
    val now: Any get() = Calendar.getInstance()
}
