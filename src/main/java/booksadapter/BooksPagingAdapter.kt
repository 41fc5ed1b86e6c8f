package booksadapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.util2.DefaultSelectionTracker
import androidx.recyclerview.widget.DiffUtil
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookViewHolder
import com.ixdevia.abookpro.entities.Book

/**
 * Paged list of books (book lists, book search, the local collection row): each row is made by
 * [holderFactory] with the screen as its [callback]; a book is drawn selected while
 * [selectionManager] holds its id.
 */
class BooksPagingAdapter(
    private val callback: BookViewHolder.BookActionCallback,
    private val holderFactory: (ViewGroup, BookViewHolder.BookActionCallback) -> BookViewHolder,
) : PagingDataAdapter<Book, BookViewHolder>(BooksDiffCallback) {

    var selectionManager: DefaultSelectionTracker<Long>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder =
        holderFactory(parent, callback)

    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        val book = getItem(position) ?: return
        holder.bind(book, selectionManager?.isSelected(book.id) == true)
    }

    object BooksDiffCallback : DiffUtil.ItemCallback<Book>() {
        override fun areItemsTheSame(oldItem: Book, newItem: Book): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Book, newItem: Book): Boolean = oldItem == newItem
    }
}
