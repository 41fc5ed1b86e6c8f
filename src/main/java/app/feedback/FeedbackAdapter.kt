/*
 * Shows a paged list of Feedback items in two layouts. getItemViewType sends the user's own
 * feedback to the my-book holder and every other item, including null placeholders, to the spoiler
 * holder; onCreateViewHolder then inflates the matching layout. Both holders share one callback,
 * and onBindViewHolder binds each loaded item through the common FeedbackViewHolder type.
 */
package app.feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.entities.feedback.Feedback
import com.ixdevia.abookpro.feedbacks.databinding.ItemFeedbackBinding
import com.ixdevia.abookpro.feedbacks.databinding.ItemMyFeedbackBookBinding
import com.ixdevia.abookpro.feedbacks.list.FeedbacksFragment
import feedback.FeedbackViewHolder
import feedback.MyBookFeedbackViewHolder
import feedback.SpoilerFeedbackViewHolder

/**
 * Adapter of feedback items of [Feedback] type.
 */
class FeedbackAdapter(
    callback: FeedbacksFragment,
) : PagingDataAdapter<Feedback, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * The assignment compiles only because FeedbacksFragment is a
     * FeedbackViewHolder.FeedbackCallback, and both holder types receive this same instance.
     */
    val callback: FeedbackViewHolder.FeedbackCallback = callback

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A placeholder position has no item yet, so its holder keeps whatever it last showed
        // until the item loads.
        val feedback = getItem(position) ?: return
        (holder as FeedbackViewHolder).bind(feedback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The view is inflated without attaching it to the parent, because RecyclerView adds it to
        // the list itself.
        fun onCreateSpoilerViewHolder(): RecyclerView.ViewHolder {
            val itemBinding = ItemFeedbackBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_feedback, parent, false)
            )

            return SpoilerFeedbackViewHolder(callback, itemBinding)
        }

        fun onCreateMyBookViewHolder(): RecyclerView.ViewHolder {
            val itemBinding = ItemMyFeedbackBookBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_my_feedback_book, parent, false)
            )

            return MyBookFeedbackViewHolder(callback, itemBinding)
        }

        // getItemViewType only returns 0 or 1, so any other type throws.
        return when (viewType) {
            0 -> onCreateMyBookViewHolder()
            1 -> onCreateSpoilerViewHolder()
            else -> throw Exception()
        }
    }

    // Own feedbacks use view type 0, all others (and placeholders) view type 1.
    override fun getItemViewType(position: Int): Int {
        val feedback = getItem(position) ?: return 1
        return if (feedback.isOwner) {
            0
        } else {
            1
        }
    }

    /** Helps to distinguish different items. */
    object DiffCallback : DiffUtil.ItemCallback<Feedback>() {

        /**
         * Identity is the id, so an edited feedback with the same id is rebound in place instead
         * of being removed and inserted again.
         */
        override fun areItemsTheSame(oldItem: Feedback, newItem: Feedback): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Feedback, newItem: Feedback): Boolean =
            oldItem == newItem

        /**
         * A non-null payload, even an empty Bundle, lets RecyclerView reuse the existing holder
         * during change animations rather than cross-fading to a new one.
         */
        override fun getChangePayload(oldItem: Feedback, newItem: Feedback): Any? = bundleOf()
    }
}
