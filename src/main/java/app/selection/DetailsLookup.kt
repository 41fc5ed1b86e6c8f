/*
 * Maps a touch event to the id provider of the list row under it, for use by the selection code.
 * Only view holders that implement IdentifiableItem count. Touches on empty space or on other
 * holders return null, and any exception thrown during the lookup also returns null instead of
 * propagating.
 */
package app.selection

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.util2.ItemDetailsLookup
import app.selection.IdentifiableItem as Selectable

class DetailsLookup<T : Any>(val recyclerView: RecyclerView) : ItemDetailsLookup<T>() {
    @Suppress("UNCHECKED_CAST")
    override fun getItemDetails(event: MotionEvent): ItemDetailsLookup.IdProvider<T>? {
        return try {
            val child = recyclerView.findChildViewUnder(event.x, event.y)
            if (child != null) {
                if (recyclerView.getChildViewHolder(child) !is Selectable<*>) return null
                val holder = recyclerView.findContainingItemView(child)?.let(recyclerView::getChildViewHolder)
                (holder as Selectable<T>).idProvider()
            } else {
                null
            }
        } catch (ignored: Throwable) {
            null
        }
    }
}
