/*
 * Binds a MyBook to a MyBookView row. setupUI copies the book's text, total time, progress and
 * cover into the view. initListeners then routes delete, edit and whole-row clicks to the adapter
 * callback, each carrying this item.
 */
package com.garvedex.abook.presentation.mybooks.presentation.booklist.common

import android.content.Context

import com.garvedex.abook.domain.entity.mybooks.AbstractMyBook
import com.garvedex.abook.domain.entity.mybooks.MyBook
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.views.book.MyBookView

class MyBookViewHolder (private val view: MyBookView)
    : AbstractMyBookViewHolder<MyBook>(view) {
    /**
     * Both steps run on every bind, so a recycled view gets the new book's values, and its
     * listeners capture the new item instead of the old one.
     */
    override fun bind(item: MyBook, callback: MyBookAdapter.Callback) {
        setupUI(item)
        initListeners(item, callback)
    }

    private fun setupUI(item: MyBook) {
        with(view) {
            title = item.title
            reader = item.reader
            author = item.author
            time = item.totalTime
            progress = item.readingProgress.toInt()
            setImageUriWithDefault(item.imageUrl, R.drawable.ic_books_not_found)
        }
    }

    private fun initListeners(item: MyBook, callback: MyBookAdapter.Callback) {
        with(view) {
            setOnDeleteListener {
                callback.onDeleteClick(item)
            }
            setOnEditListener {
                callback.onEditClick(item)
            }
            setOnClickListener {
                callback.onMyBookClick(item)
            }
        }
    }

    companion object {
        fun create(context: Context): AbstractMyBookViewHolder<AbstractMyBook> {
            // The view is built without a parent, so it gets no layout params here; the cast
            // matches the adapter's shared holder type.
            return MyBookViewHolder(MyBookView(context)) as AbstractMyBookViewHolder<AbstractMyBook>
        }
    }
}
