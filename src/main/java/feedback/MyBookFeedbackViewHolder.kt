/*
 * Binds a feedback item into an ItemMyFeedbackBookBinding row whose edit and delete buttons report
 * to the callback.
 */
package feedback

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.entities.feedback.Feedback
import com.ixdevia.abookpro.feedbacks.databinding.ItemMyFeedbackBookBinding

internal class MyBookFeedbackViewHolder(
    callback: FeedbackCallback, private val binding: ItemMyFeedbackBookBinding,
) : FeedbackViewHolder(binding.root, callback) {
    override fun bind(item: Feedback) {
        // The callback hears of each bind before any view is filled.
        callback.onItemBound(item)
        binding.apply {
            userName.text = item.fullName
            rating.text = item.rating.toString()
            date.text = item.createdAt
            comment.apply {
                setClosingText(item.message)
                // A spoiler comment stays hidden here, and nothing in this holder reveals it.
                isVisible = !item.isSpoiler
            }

            Glide.with(context).load(item.avatar).circleCrop()
                .placeholder(ContextCompat.getDrawable(context, R.drawable.ic_avatar_default))
                .into(profileAvatar)


            // Listeners are replaced on every bind, so a recycled holder acts on its current item.
            editButton.setOnClickListener { callback.onItemEdited(item) }
            deleteButton.setOnClickListener { callback.onItemDeleted(item) }
        }
    }

    companion object {
        const val viewType = 0
    }
}
