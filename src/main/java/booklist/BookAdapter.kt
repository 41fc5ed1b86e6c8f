/*
 * Shows Book items in a RecyclerView. ListAdapter diffs each submitted list with BookDiffCallback.
 * Every new holder gets the shared callback, and binding passes the item at the holder's position.
 */
package booklist

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookViewHolder
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookItemViewHolder as BookViewHolder2
import com.ixdevia.abookpro.entities.Book

class BookAdapter(val callback: BookViewHolder.BookActionCallback) :
    ListAdapter<Book, RecyclerView.ViewHolder>(BookDiffCallback) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bookViewHolder = holder as BookViewHolder

        bookViewHolder.bind(getItem(position), false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BookViewHolder2.create(parent, callback)
}

object BookDiffCallback : DiffUtil.ItemCallback<Book>() {

    /**
     * Identity is the id alone, so a book whose other fields change keeps its row and is rebound
     * rather than removed and re-added.
     */
    override fun areItemsTheSame(oldItem: Book, newItem: Book) = oldItem.id == newItem.id

    /**
     * Content change detection relies on Book's equals.
     */
    override fun areContentsTheSame(oldItem: Book, newItem: Book) = oldItem == newItem
}
