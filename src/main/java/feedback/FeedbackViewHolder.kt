/*
 * Base view holder for feedback rows that exposes the row's Context to subclasses and holds the
 * callback through which a bound row reports edits, deletes, selections and binds.
 */
package feedback

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixdevia.abookpro.entities.feedback.Feedback

abstract class FeedbackViewHolder(
    itemView: ConstraintLayout,
    val callback: FeedbackCallback,
) :
    RecyclerView.ViewHolder(itemView) {
    val context: Context = itemView.context

    interface FeedbackCallback {
        fun onItemEdited(item: Feedback)
        fun onItemDeleted(item: Feedback)
        fun onItemSelected(item: Feedback)
        fun onItemBound(item: Feedback)
    }

    abstract fun bind(item: Feedback)
}
