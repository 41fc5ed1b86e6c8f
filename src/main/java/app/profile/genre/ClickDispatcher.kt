package app.profile.genre

import android.view.View
import app.ui.bookitem.HorizontalBookViewHolder
import com.ixdevia.abookpro.entities.Genre
import com.ixdevia.abookpro.entities.errors.BookSeries
import com.ixdevia.abookpro.main.MainActivity
import app.selection.SelectionObserver

/**
 * Click listener shared by several screens; [kind] selects the action:
 * 0 reports a genre click to the [GenreAdapter] listener,
 * 1 reports a book series click to the [HorizontalBookViewHolder] callback,
 * anything else clears the selection in [MainActivity] and cancels the callback.
 */
class ClickDispatcher(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : View.OnClickListener {

    /**
     * The casts depend on kind. An owner or payload of the wrong type for that kind throws
     * ClassCastException only when the view is clicked.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> (owner as GenreAdapter).listener.onGenreClick(payload as Genre)
            1 -> (owner as HorizontalBookViewHolder).callback.onItemClick(payload as BookSeries)
            else -> {
                val activity = owner as MainActivity
                val callback = payload as SelectionObserver.ToolbarCallback
                // The selection is cleared before the callback's onCancel runs.
                activity.resetSelectableToolbar()
                callback.onCancel()
            }
        }
    }
}
