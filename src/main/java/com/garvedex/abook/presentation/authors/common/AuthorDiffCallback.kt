package com.garvedex.abook.presentation.authors.common

import androidx.recyclerview.widget.DiffUtil
import com.garvedex.abook.domain.entity.Author

/** Authors are the same item when their ids match, and unchanged when they are equal. */
class AuthorDiffCallback : DiffUtil.ItemCallback<Author>() {
    override fun areItemsTheSame(oldItem: Author, newItem: Author) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Author, newItem: Author) = oldItem == newItem
}
