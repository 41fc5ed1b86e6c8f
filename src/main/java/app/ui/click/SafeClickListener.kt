/*
 * Forwards a view click to onSafeClick unless one was accepted under intervalMillis earlier.
 */
package app.ui.click

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    val intervalMillis: Int,
    val onSafeClick: (View) -> Unit,
) : View.OnClickListener {
    var lastClickTime = 0L

    override fun onClick(v: View) {
        // Rejected clicks leave lastClickTime unchanged.
        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMillis) return
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}
