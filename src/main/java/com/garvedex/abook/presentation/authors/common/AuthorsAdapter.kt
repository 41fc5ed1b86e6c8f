/*
 * Paged adapter that diffs Author pages with AuthorDiffCallback and turns each loaded item into an
 * AuthorHolder. All holders share the one click listener passed to the adapter.
 */
package com.garvedex.abook.presentation.authors.common

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Author

class AuthorsAdapter(private val listener: AuthorClickListener) : PagedListAdapter<Author, RecyclerView.ViewHolder>(
    AuthorDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AuthorHolder.create(parent, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for positions whose page isn't loaded yet, and those rows are left
        // unbound.
        getItem(position)?.let {
            (holder as AuthorHolder).bind(it)
        }
    }

    override fun getItemId(position: Int): Long {
        // Uses the loaded author's id as the row's id.
        return getItem(position)?.id!!
    }
}
