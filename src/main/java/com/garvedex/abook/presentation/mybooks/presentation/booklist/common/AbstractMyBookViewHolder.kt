/*
 * Defines the common base for the book list's view holders and a factory that picks a holder from
 * the item's runtime class. A MyBook gets a MyBookView built in code, and an AddMyBook gets an
 * inflated add-book layout.
 */
package com.garvedex.abook.presentation.mybooks.presentation.booklist.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garvedex.abook.domain.entity.mybooks.AbstractMyBook
import com.garvedex.abook.domain.entity.mybooks.AddMyBook
import com.garvedex.abook.domain.entity.mybooks.MyBook
import com.garvedex.abook.presentation.main.databinding.ItemAddMyBookBinding
import com.garvedex.abook.views.book.MyBookView

/**
 * T ties each subclass's bind to the one item class that subclass renders.
 */
abstract class AbstractMyBookViewHolder<T: AbstractMyBook> (view: View): RecyclerView.ViewHolder(view) {
    abstract fun bind(item: T, callback: MyBookAdapter.Callback)

    companion object {
        fun create(item: AbstractMyBook, context: Context, parent: ViewGroup): AbstractMyBookViewHolder<AbstractMyBook> {
            // The cast lets every holder share the adapter's single holder type. Each subclass's
            // bind still expects its own item class, so an item must reach a holder built for that
            // class.
            return when(item) {
                is MyBook -> {
                    val view = MyBookView(context)
                    MyBookViewHolder(view)
                }
                is AddMyBook -> {
                    val binding = ItemAddMyBookBinding.inflate(LayoutInflater.from(context), parent, false)
                    AddMyBookViewHolder(binding)
                }
                else -> throw NullPointerException("Unresolved type")
            } as AbstractMyBookViewHolder<AbstractMyBook>
        }
    }
}
