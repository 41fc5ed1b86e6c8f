package adapters

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookViewHolder
import com.ixdevia.abookpro.entities.Book

/**
 * Pages books into the rows the given factory makes; each row reports its actions to callback.
 * Identity is the book id.
 */
class BookPagingAdapter(
    private val callback: BookViewHolder.BookActionCallback,
    private val holderFactory: (ViewGroup, BookViewHolder.BookActionCallback) -> BookViewHolder
) : PagingDataAdapter<Book, BookViewHolder>(BookDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder =
        holderFactory(parent, callback)

    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        // getItem returns null for paging placeholders, and those are not bound.
        getItem(position)?.let { holder.bind(it, false) }
    }

    private class BookDiffCallback : DiffUtil.ItemCallback<Book>() {
        override fun areItemsTheSame(oldItem: Book, newItem: Book) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Book, newItem: Book) = oldItem == newItem
    }
}
