/*
 * Paged RecyclerView adapter that shows the user's own comment in a layout with edit and delete
 * buttons, and other comments in a layout with a spoiler guard. getItemViewType chooses the layout
 * from isOwner, onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the
 * item to the holder's bind. Actions and the owned comment are reported through Callback. The
 * adapter keeps the last own-comment holder it created, so setEnabledEditButton can reach that
 * row's button from outside.
 */
package com.garvedex.abook.presentation.feedback.common

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.Spanned.SPAN_EXCLUSIVE_INCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import com.garvedex.abook.core.loadCircleImage
import com.garvedex.abook.core.utils.gone
import com.garvedex.abook.core.utils.visible
import com.garvedex.abook.domain.entity.feedback.Comment
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ItemFeedbackBookBinding
import com.garvedex.abook.presentation.main.databinding.ItemMyFeedbackBookBinding

class CommentAdapter(private val callback: Callback) :
    PagedListAdapter<Comment, BaseCommentViewHolder>(CommentsComparator) {
    interface Callback {
        fun onDelete(item: Comment)
        fun onEdit(item: Comment)
        fun getMyComment(item: Comment)
    }

    companion object {
        private const val MY_COMMENT = 0
        private const val COMMENT = 1
        private const val EXCEPTION_MESSAGE = "Unresolved view type"
    }

    /**
     * Replaced each time an own-comment holder is created; while it is null, setEnabledEditButton
     * does nothing.
     */
    private var myCommentHolder: MyCommentViewHolder? = null

    fun setEnabledEditButton(isEnabled: Boolean) {
        myCommentHolder?.setEnabledEditButton(isEnabled)
    }

    override fun onBindViewHolder(holder: BaseCommentViewHolder, position: Int) {
        // This assumes a loaded item at every bound position; a null item from the paged list
        // throws here.
        holder.bind(getItem(position)!!)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseCommentViewHolder {
        // viewType comes from getItemViewType, so only the two constants reach this branch.
        return when (viewType) {
            MY_COMMENT -> {
                val bindingItem = ItemMyFeedbackBookBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // The holder is stored so setEnabledEditButton can toggle its edit button.
                MyCommentViewHolder(bindingItem).also { myCommentHolder = it }
            }
            COMMENT -> {
                val bindingItem = ItemFeedbackBookBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CommentViewHolder(bindingItem)
            }
            else -> throw NullPointerException(EXCEPTION_MESSAGE)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item yields null here and falls to else, which throws instead of picking a
        // layout.
        return when (getItem(position)?.isOwner) {
            true -> MY_COMMENT
            false -> COMMENT
            else -> throw NullPointerException(EXCEPTION_MESSAGE)
        }
    }

    override fun getItemId(position: Int): Long {
        // A null item makes the expression null, and !! then throws.
        return getItem(position)?.id!!
    }

    /**
     * Declared inner so its bind can reach the adapter's callback.
     */
    inner class MyCommentViewHolder(override val binding: ItemMyFeedbackBookBinding) :
        BaseCommentViewHolder(binding) {
        override fun bind(item: Comment) {
            setupUI(item)
            // This runs on every bind, so the callback fires again each time this row is rebound.
            callback.getMyComment(item)
            setupListeners(item)
        }

        private fun setupListeners(item: Comment) {
            // Listeners are reassigned on every bind so that they capture the current item rather
            // than one from an earlier binding of the recycled view.
            binding.btnDelete.setOnClickListener { callback.onDelete(item) }
            binding.btnEdit.setOnClickListener { callback.onEdit(item) }
        }

        private fun setupUI(item: Comment) {
            binding.userName.text = context.getString(R.string.your_comment, item.fullName)
            formatString(binding.comment, item.message)
            binding.rating.text = item.rating.toString()
            binding.date.text = item.createdAt
            binding.profileAvatar.loadCircleImage(item.avatar)
            // The edited marker appears only when updatedAt is neither null nor empty.
            binding.isEdit.visibility = if (item.updatedAt.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        fun setEnabledEditButton(isEnabled: Boolean){
            binding.btnEdit.isEnabled = isEnabled
        }
    }

    inner class CommentViewHolder(override val binding: ItemFeedbackBookBinding) :
        BaseCommentViewHolder(binding) {
        override fun bind(item: Comment) {
            setupUI(item)
            setupListeners(item)
        }

        private fun setupListeners(item: Comment) {
            // A tap reveals the message and hides the warning; the next setupUI resets both views
            // from isSpoiler.
            binding.maybeSpoiler.setOnClickListener {
                binding.comment.visible()
                it.gone()
            }
        }

        private fun setupUI(item: Comment) {
            // The message and the warning always get opposite visibilities, so spoiler rows start
            // with only the warning visible.
            binding.comment.visibility = if (!item.isSpoiler) View.VISIBLE else View.GONE
            binding.maybeSpoiler.visibility = if (item.isSpoiler) View.VISIBLE else View.GONE
            binding.userName.text = item.fullName
            formatString(binding.comment, item.message)
            binding.rating.text = item.rating.toString()
            binding.date.text = item.createdAt
            binding.profileAvatar.loadCircleImage(item.avatar)
            binding.maybeSpoiler.text = getMaybeSpoilerString()
        }

        /**
         * Builds "warning + space + open label". The warning gets the first color in italic, and
         * everything from the space onward gets the second color in bold. For example, a
         * 10-character warning gives spans 0..10 and 10..end.
         */
        private fun getMaybeSpoilerString(): SpannableString {
            val maybeSpoiler = context.getString(R.string.tilte_maybe_spoiler)
            val openSpoiler = context.getString(R.string.title_open_spoiler)
            val builder = SpannableString("$maybeSpoiler $openSpoiler")
            builder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.lose_challenge_red)),
                0, maybeSpoiler.length, SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                StyleSpan(Typeface.ITALIC), 0, maybeSpoiler.length, SPAN_EXCLUSIVE_INCLUSIVE
            )
            builder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.dark_sky_blue)),
                maybeSpoiler.length, builder.length, SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                maybeSpoiler.length,
                builder.length,
                SPAN_EXCLUSIVE_INCLUSIVE
            )

            return builder
        }
    }
}
