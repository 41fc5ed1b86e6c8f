/*
 * Applies start and end spacing as left and right offsets around each RecyclerView item, following
 * the item view's layout direction.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    val spacingStart: Int, val spacingEnd: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // A positive direction means right-to-left, so start spacing lands on the right.
        if (view.layoutDirection > 0) {
            outRect.right = spacingStart
            outRect.left = spacingEnd
        } else {
            outRect.right = spacingEnd
            outRect.left = spacingStart
        }
    }
}
