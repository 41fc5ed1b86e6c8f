/*
 * Passes the captured book to the holder's callback.onBookOpen on every click, ignoring the
 * clicked view.
 */
package com.ixdevia.abookpro.common.recycler.viewholders.books

import android.view.View
import com.ixdevia.abookpro.entities.Book

class BookOpenClickListener(
    private val viewHolder: BookViewHolder4,
    private val item: Book
): View.OnClickListener {
    override fun onClick(p0: View?) {
        viewHolder.callback.onBookOpen(item)
    }

}
