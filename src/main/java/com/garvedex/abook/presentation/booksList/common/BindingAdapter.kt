/*
 * Data-binding adapters that set the visibility of a book list, its empty-state message and a
 * rotating image from the current value of a LiveData of paged books.
 */
package com.garvedex.abook.presentation.booksList.common

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.presentation.RotatableImageView

@BindingAdapter("app:booksListVisibility")
fun setBooksListVisibility(view: RecyclerView, items: LiveData<PagedList<Book>>) {
    try {
        // The list shows only for a loaded, non-empty page list; a null value makes the safe call
        // yield null, which is not false, so the list becomes INVISIBLE.
        view.visibility =
            if (items.value?.isNullOrEmpty() == false) View.VISIBLE
            else View.INVISIBLE
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("app:booksListEmptyMessageVisibility")
fun setBooksListEmptyMessageVisibility(view: View, items: LiveData<PagedList<Book>>) {
    try {
        // The message is shown both before any list arrives and for an empty list, and hidden only
        // for a non-empty one.
        view.visibility =
            if (items.value == null) View.VISIBLE
            else if (items.value?.isNullOrEmpty() == false) View.INVISIBLE
            else View.VISIBLE
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("app:setVisibilityBooksList")
fun setVisibilityBooksList(view: RotatableImageView, items: LiveData<PagedList<Book>>) {
    // Only a null value shows the image, so even an empty page list hides it.
    view.visibility = when (items.value) {
        null -> View.VISIBLE
        else -> View.INVISIBLE
    }
}
