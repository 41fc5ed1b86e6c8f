/*
 * Shows a Book in a horizontal item with delete and edit buttons, and lets a selection mechanism
 * ask which book and adapter position the holder currently represents. bind records the book
 * before filling the views, so idProvider, which reads the same field, reports whichever book was
 * bound last. Root, delete and edit clicks are delegated to separate listener objects, and each of
 * them receives this holder and the book.
 */
package com.ixdevia.abookpro.common.recycler.viewholders.books

import android.view.LayoutInflater
import android.view.ViewGroup
import com.garvedex.abook.core.utils.TimeUtils
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.dialogs.ActionClickListener
import com.ixdevia.abookpro.bookinfo.sleeptimer.SleepTimerClickListener
import com.ixdevia.abookpro.common.databinding.ItemHorisontalMyBookBinding
import com.ixdevia.abookpro.entities.Book
import app.util2.ItemDetailsLookup.IdProvider
import app.selection.IdentifiableItem

class BookViewHolder3(
    private val binding: ItemHorisontalMyBookBinding,
    val callback: BookViewHolder.BookActionCallback
): BookViewHolder(binding.root), IdentifiableItem<Long> {

    /**
     * Null until the first bind; it holds the last bound book so the id lookup follows recycling.
     */
    private var book: Book? = null

    /**
     * The returned object reads the holder's fields at call time, not when it is created. id() is
     * null before any bind, and position() is RecyclerView.NO_POSITION while the holder has no
     * adapter position.
     */
    override fun idProvider(): IdProvider<Long> {
        return object : IdProvider<Long> {
            override fun id(): Long? = book?.id
            override fun position(): Int = bindingAdapterPosition
        }
    }

    override fun bind(book: Book, selectionMode: Boolean) = with(binding.myBookLayout) {
        this@BookViewHolder3.book = book

        titleView.text = book.title
        authorView.text = book.author.name
        readerNameView.text = book.reader.name
        timeView.text = TimeUtils.millisecondsToTime(book.totalTime)
        bookImage.imageUrl = book.imageUrl

        val deleteLocalBookContentDescription =
            context.getString(R.string.delete_local_book_content_description, book.title)
        deleteButton.contentDescription = deleteLocalBookContentDescription


        val editLocalBookContentDescription = context.getString(R.string.edit_local_book_content_description, book.title)
        editButton.contentDescription = editLocalBookContentDescription

        val bookContentDescription = context.getString(R.string.book_content_description, book.title)
        root.contentDescription = bookContentDescription

        // Listeners are rebuilt on every bind because each one captures the current book.
        root.setOnClickListener(SleepTimerClickListener(1, this@BookViewHolder3, book))
        deleteButton.setOnClickListener(SearchResultClickListener(0, this@BookViewHolder3, book))

        editButton.setOnClickListener(ActionClickListener(2, this@BookViewHolder3, book))
    }

    companion object{
        const val ZERO = 0

        fun create(parent: ViewGroup, callback: BookViewHolder.BookActionCallback): BookViewHolder3 {
            val binding = ItemHorisontalMyBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BookViewHolder3(binding, callback)
        }
    }

}
