/*
 * Wraps one data-bound author row for a RecyclerView. create inflates the list_item_author layout
 * into a binding, and bind pushes an Author and the holder's click listener into that binding's
 * variables. Each holder keeps the listener it was created with for its whole life.
 */
package com.garvedex.abook.presentation.authors.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Author
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ListItemAuthorBinding

class AuthorHolder(private val binding: ListItemAuthorBinding, private val listener: AuthorClickListener) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, listener: AuthorClickListener): AuthorHolder {
            // attachToParent is false because RecyclerView adds the row view to the parent itself.
            val view = DataBindingUtil.inflate<ListItemAuthorBinding>(
                LayoutInflater.from(parent.context)
                , R.layout.list_item_author
                , parent, false
            )
            return AuthorHolder(
                view,
                listener
            )
        }
    }

    fun bind(item: Author) {
        with(binding) {
            this.item = item
            clickListener = listener
            // Runs the pending bindings now rather than on the next frame, so a recycled row shows
            // and measures with the new author at once.
            try { executePendingBindings() } catch (e: Exception) { e.printStackTrace() }
        }
    }
}
