package downloadedadapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import booksadapter.BooksPagingAdapter
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookViewHolder
import com.ixdevia.abookpro.common.recycler.viewholders.books.DownloadBooksViewHolder
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.mybooks.DownloadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Paged list of books being downloaded or downloaded (the books list's Downloaded strategy, the
 * loaded books row): each row is made by [factoryProvider] and follows its book's download state
 * from [downloadStateProvider] in the scope [lifecycleScopeProvider] hands out.
 */
class DownloadedBooksAdapter(
    private val callback: BookViewHolder.BookActionCallback,
    private val factoryProvider: (ViewGroup, BookViewHolder.BookActionCallback) -> DownloadBooksViewHolder,
    private val downloadStateProvider: (Long) -> Flow<DownloadState>,
    private val lifecycleScopeProvider: () -> CoroutineScope,
) : PagingDataAdapter<Book, DownloadBooksViewHolder>(BooksPagingAdapter.BooksDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadBooksViewHolder =
        factoryProvider(parent, callback)

    override fun onBindViewHolder(holder: DownloadBooksViewHolder, position: Int) {
        val book = getItem(position) ?: return
        holder.bind(book, downloadStateProvider, lifecycleScopeProvider)
    }
}
