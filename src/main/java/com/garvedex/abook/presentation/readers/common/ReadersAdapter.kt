/*
 * Paged RecyclerView adapter for Reader items. Every row is a ReaderHolder sharing one click
 * listener, and ReaderDiffCallback decides which rows change when a new PagedList is submitted.
 */
package com.garvedex.abook.presentation.readers.common

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Reader

class ReadersAdapter(
    private val listener: ReaderClickListener
) :
    PagedListAdapter<Reader, RecyclerView.ViewHolder>(ReaderDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ReaderHolder.create(
            parent,
            listener
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = holder as ReaderHolder
        // getItem yields null for placeholders not yet loaded; such rows are skipped here until
        // the loaded item triggers another bind.
        val item = getItem(position) ?: return
        viewHolder.bind(item)
    }

    override fun getItemId(position: Int): Long {
        return getItem(position)?.id!!
    }
}
