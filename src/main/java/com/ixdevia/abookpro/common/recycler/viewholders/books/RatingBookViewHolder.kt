/*
 * Holds an inflated rating-book item and lets a selection mechanism look up the book and adapter
 * position it stands for; create inflates the layout without attaching it to the parent.
 */
package com.ixdevia.abookpro.common.recycler.viewholders.books

import android.view.LayoutInflater
import android.view.ViewGroup
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.ixdevia.abookpro.common.databinding.ItemRatingBookBinding
import com.ixdevia.abookpro.entities.Book
import app.util2.ItemDetailsLookup.IdProvider
import app.selection.IdentifiableItem

class RatingBookViewHolder(
    val binding: ItemRatingBookBinding,
    private val callback: BookViewHolder.BookActionCallback
): RecyclerView.ViewHolder(binding.root), IdentifiableItem<Long>  {

    /**
     * Captured once from the root view when the holder is constructed.
     */
    val context: Context = binding.root.context
    /**
     * Nothing in this class assigns book, so id() stays null until other code sets it.
     */
    var book: Book? = null

    override fun idProvider(): IdProvider<Long> {
        return object : IdProvider<Long> {
            override fun id(): Long? = book?.id
            override fun position(): Int = bindingAdapterPosition
        }
    }

    companion object {
        fun create(parent: ViewGroup, callback: BookViewHolder.BookActionCallback): RatingBookViewHolder {
            val binding = ItemRatingBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RatingBookViewHolder(binding, callback)
        }
    }
}
