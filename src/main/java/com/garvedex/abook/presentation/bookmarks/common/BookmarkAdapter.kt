/*
 * Paged, selectable RecyclerView adapter for bookmarks that creates rows through BookmarkHolder
 * and binds each one with its selection state from the tracker.
 */
package com.garvedex.abook.presentation.bookmarks.common

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Bookmark
import com.garvedex.abook.presentation.common.SelectablePagedAdapterOld

class BookmarkAdapter(private val clickListener: BookmarkClickListener) : SelectablePagedAdapterOld<Bookmark>(BookmarkDiffCallback()) {

    init {
        // Stable ids come from getItemId, so the bookmark ids serve as Long selection keys.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BookmarkHolder.create(parent, clickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The local copy lets the nullable tracker be used safely; rows are not bound until a
        // tracker is set.
        val tracker = tracker
        tracker?.let {
            (holder as BookmarkHolder).bind(getItem(position)!!, it.isSelected(getItem(position)?.id))
        }
    }

    override fun getItemId(position: Int): Long {
        return getItem(position)?.id!!
    }
}
