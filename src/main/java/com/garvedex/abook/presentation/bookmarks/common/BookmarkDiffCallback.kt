package com.garvedex.abook.presentation.bookmarks.common

import androidx.recyclerview.widget.DiffUtil
import com.garvedex.abook.domain.entity.Bookmark

/** Bookmarks are the same item when their ids match, and unchanged when they are equal. */
class BookmarkDiffCallback : DiffUtil.ItemCallback<Bookmark>() {
    override fun areItemsTheSame(oldItem: Bookmark, newItem: Bookmark) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Bookmark, newItem: Bookmark) = oldItem == newItem
}
