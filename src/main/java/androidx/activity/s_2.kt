/*
 * Layout listener that, when a view's bounds differ from the previous layout, measures its visible
 * rectangle in global coordinates and offers it to channel a through trySend, which never
 * suspends; a failed send is ignored.
 */
package androidx.activity

import android.graphics.Rect
import android.view.View

class s_2(rectChannel: kotlinx.coroutines.channels.SendChannel<Rect?>) : View.OnLayoutChangeListener {
    @JvmField
    val a = rectChannel

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        if (
            left != oldLeft
            || right != oldRight
            || top != oldTop
            || bottom != oldBottom
        ) {
            val newRect = Rect()
            view.getGlobalVisibleRect(newRect)
            a.trySend(newRect)
        }
    }
}
