/*
 * Shows a Book in an item with delete and edit buttons, and exposes the bound book's id and
 * position for selection. bind stores the book first, so idProvider reports the last bound book.
 * Root clicks go through BookOpenClickListener to callback.onBookOpen, and delete clicks go
 * through MultiActionClickListener to callback.onBookDelete; both listeners read the callback from
 * this holder.
 */
package com.ixdevia.abookpro.common.recycler.viewholders.books

import android.view.LayoutInflater
import android.view.ViewGroup
import com.garvedex.abook.core.utils.TimeUtils
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.dialogs.ActionClickListener2
import com.ixdevia.abookpro.common.databinding.ItemMyBookBinding
import com.ixdevia.abookpro.entities.Book
import app.util2.ItemDetailsLookup.IdProvider
import app.selection.IdentifiableItem

class BookViewHolder4(
    private val binding: ItemMyBookBinding,
    val callback: BookViewHolder.BookActionCallback
): BookViewHolder(binding.root), IdentifiableItem<Long> {

    /**
     * Null until bind runs; the id provider reads it lazily.
     */
    private var book: Book? = null

    /**
     * id() returns null before the first bind, and position() gives RecyclerView.NO_POSITION while
     * the holder is not bound to an adapter position.
     */
    override fun idProvider(): IdProvider<Long> {
        return object : IdProvider<Long> {
            override fun id(): Long? = book?.id
            override fun position(): Int = bindingAdapterPosition
        }
    }

    override fun bind(book: Book, selectionMode: Boolean) = with(binding.myBookLayout) {
        this@BookViewHolder4.book = book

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

        // MultiActionClickListener calls onBookDelete only for type 0, where it casts its holder
        // to BookViewHolder4 and its data to Book.
        deleteButton.setOnClickListener(
            MultiActionClickListener(
                DELETE_BUTTON_BUTTON, this@BookViewHolder4, book))

        root.setOnClickListener(
            BookOpenClickListener(this@BookViewHolder4, book))


        editButton.setOnClickListener(ActionClickListener2(EDIT_BUTTON_BUTTON, this@BookViewHolder4, book))

    }

    companion object{
        /**
         * Must stay 0: any other value sends the delete click into MultiActionClickListener's
         * fallback branch, whose cast to SearchFragment throws ClassCastException.
         */
        const val DELETE_BUTTON_BUTTON = 0
        const val EDIT_BUTTON_BUTTON = 2

        fun create(parent: ViewGroup, callback: BookViewHolder.BookActionCallback): BookViewHolder4 {
            val binding = ItemMyBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BookViewHolder4(binding, callback)
        }
    }

}
