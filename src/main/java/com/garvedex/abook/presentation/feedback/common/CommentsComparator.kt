package com.garvedex.abook.presentation.feedback.common

import androidx.recyclerview.widget.DiffUtil
import com.garvedex.abook.domain.entity.feedback.Comment

/** Comments are the same item when their ids match, and unchanged when they are equal. */
object CommentsComparator : DiffUtil.ItemCallback<Comment>() {
    override fun areItemsTheSame(oldItem: Comment, newItem: Comment) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Comment, newItem: Comment) = oldItem == newItem
}
