/*
 * View holder for one bookmark row. create inflates the list item layout through data binding, and
 * bind pushes the item, its selected flag and the click listener into that binding, so the
 * layout's expressions decide how the row looks and reacts.
 */
package com.garvedex.abook.presentation.bookmarks.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Bookmark
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ListItemBookmarkBinding

class BookmarkHolder(private val binding: ListItemBookmarkBinding,
                     private val clickListener: BookmarkClickListener) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Bookmark, isSelected: Boolean) {
        binding.item = item
        binding.selectionMode = isSelected
        binding.clickListener = clickListener
        // Applies the values now, so a recycled row does not show its previous bookmark until the
        // next frame.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup, clickListener: BookmarkClickListener): BookmarkHolder {
            val binding = DataBindingUtil.inflate<ListItemBookmarkBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_bookmark, parent, false)

            return BookmarkHolder(binding, clickListener)
        }
    }

}
