/*
 * Keeps the toolbar in step with a selection. On each change it reads the count from the tracker
 * rather than from the changed key. A non-empty selection switches the toolbar to selection mode
 * with a title such as the template filled with 3; an empty one resets the toolbar. The tracker
 * must be a DefaultSelectionTracker or the cast throws.
 */
package app.selection

import android.content.Context
import app.util2.DefaultSelectionTracker
import app.util2.SelectionTracker
import com.ixdevia.abookpro.R
import toolbar.ToolbarListener

class SelectionObserver(val context: Context, val tracker: SelectionTracker<Long>,
    val toolbarListener: ToolbarListener, val callback: ToolbarCallback) : SelectionTracker.Observer<Long>() {
    override fun onSelectionChanged(longKey: Long) {
        tracker as DefaultSelectionTracker<*>

        val count = tracker.selection.size()
        if (count > 0) {
            toolbarListener.setSelectableToolbar(callback)
            val string = context.getString(R.string.selected_template, count)
            toolbarListener.setSelectionTitle(string)
        } else {
            toolbarListener.resetSelectableToolbar()
        }
    }

    interface ToolbarCallback {
        fun onCancel()
        fun onDelete()
    }
}
