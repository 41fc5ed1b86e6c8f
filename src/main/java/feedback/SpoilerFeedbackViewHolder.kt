/*
 * Binds a feedback item into an ItemFeedbackBinding row that hides a spoiler comment behind a
 * tappable notice. For a spoiler, the notice shows and the comment is hidden. A tap swaps them for
 * that row only and does not tell the callback. The report control passes the item to
 * onItemSelected.
 */
package feedback

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.entities.feedback.Feedback
import com.ixdevia.abookpro.feedbacks.databinding.ItemFeedbackBinding

class SpoilerFeedbackViewHolder(
    callback: FeedbackCallback, internal val binding: ItemFeedbackBinding,
) : FeedbackViewHolder(binding.root, callback) {

    override fun bind(item: Feedback) {

        binding.apply {
            userName.text = item.fullName
            rating.text = item.rating.toString()
            date.text = item.createdAt
            comment.setClosingText(item.message)

            // Visibility is set on every bind, so a recycled row that an earlier tap revealed is
            // hidden again when it shows a spoiler.
            maybeSpoiler.isVisible = item.isSpoiler
            comment.isVisible = !item.isSpoiler
            maybeSpoiler.isVisible = item.isSpoiler
            comment.isVisible = !item.isSpoiler

            val title = context.getString(R.string.tilte_maybe_spoiler)
            val openSpoiler = context.getString(R.string.title_open_spoiler)
            // Example: a 5-character title and a 4-character open text make 10 characters, with
            // the space at index 5.
            val fullText = "$title $openSpoiler"

            val spannableString = SpannableString(fullText)

            val errorColor = ContextCompat.getColor(context, R.color.error100)
            spannableString.setSpan(
                ForegroundColorSpan(errorColor), 0, title.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.ITALIC), 0, title.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            val primaryColor = ContextCompat.getColor(context, R.color.primary100)
            // The second pair of spans starts at title.length, so it also covers the space; in the
            // example it spans indices 5 to 10.
            spannableString.setSpan(
                ForegroundColorSpan(primaryColor),
                title.length, fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD), title.length, fullText.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            maybeSpoiler.text = spannableString

            Glide.with(context)
                .load(item.avatar).circleCrop()
                .placeholder(ContextCompat.getDrawable(context, R.drawable.ic_avatar_default))
                .into(profileAvatar)

            maybeSpoiler.setOnClickListener {
                updateSpoilerState()
            }

            report.setOnClickListener {
                callback.onItemSelected(item)
            }
        }
    }

    companion object {
        const val viewType = 0
    }

    /**
     * Only the views change and nothing is stored, so the next bind restores the hidden state.
     */
    private fun updateSpoilerState() {
        binding.maybeSpoiler.isVisible = false
        binding.comment.isVisible = true
    }
}
