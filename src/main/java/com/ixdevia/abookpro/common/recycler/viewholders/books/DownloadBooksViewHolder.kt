/*
 * Shows a book in a download list, either as already downloaded or with a live download state.
 * bind fills the shared book layout and the row click, resets the progress bar and cancels the
 * previous book's collector. It then either shows the downloaded pane or launches a collector that
 * hands the state flow, the book and the holder to DownloadBindLambda. Row clicks go to
 * callback.onBookOpen, and the delete button goes to callback.onBookDelete.
 */
package com.ixdevia.abookpro.common.recycler.viewholders.books

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.databinding.ItemDownloadBookViewHolderBinding
import com.ixdevia.abookpro.core.view.SmartImageView
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.mybooks.DownloadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.util2.ItemDetailsLookup.IdProvider
import app.selection.IdentifiableItem

class DownloadBooksViewHolder(
    val binding: ItemDownloadBookViewHolderBinding,
    val callback: BookViewHolder.BookActionCallback
) : RecyclerView.ViewHolder(binding.root), IdentifiableItem<Long> {
    var book: Book? = null
    /**
     * Cancelled and cleared at the start of every bind, so a holder runs at most one collector.
     */
    private var downloadJob: Job? = null


    fun bind(
        book: Book,
        downloadStateFlow: (Long) -> Flow<DownloadState>,
        lifecycleCoroutineScope: () -> CoroutineScope
    ) {
        this.book = book

        binding.backgroundBook.favoriteCheckBox.visibility = View.GONE
        val itemBookLayout = binding.backgroundBook

        itemBookLayout.title.text = book.title
        itemBookLayout.author.text = book.author.name
        itemBookLayout.readerName.text = book.reader.name
        itemBookLayout.time.text = com.garvedex.abook.core.utils.TimeUtils.millisecondsToTime(book.totalTime)
        // SmartImageView is checked first, so it wins if it is also an ImageView; a view of
        // neither type keeps its old image.
        binding.root.let { v ->
            when (val imageView = itemBookLayout.bookImage) {
                is SmartImageView -> {
                    imageView.imageUrl = book.imageUrl
                }
                is ImageView -> {
                    Glide.with(v.context).load(book.imageUrl).placeholder(R.drawable.image_book)
                        .error(R.drawable.image_book).into(imageView)
                }
            }
            v.setOnClickListener(ListItemClickListener(0, this, book))
        }

        val progressBar = binding.itemRunningDownloadBook.downloadProgress

        // Reset on every bind because the holder may show another book.
        progressBar.setProgress(0)
        // This runs before the downloaded check so that a recycled holder switching to a
        // downloaded book stops the old book's collector.
        downloadJob?.cancel()
        downloadJob = null
        // The scope lambda is only called past this check, so a downloaded book never asks for a
        // scope.
        if(book.isDownloaded) {
            showDownloaded(book)
            return
        }
        // Each bind launches its own collector in the scope returned by lifecycleCoroutineScope.
        // It runs until the next bind, until that scope is cancelled, or until the flow completes.
        downloadJob = lifecycleCoroutineScope().launch {
            DownloadBindLambda(downloadStateFlow, book, this@DownloadBooksViewHolder).run()
        }
    }

    /**
     * Shows the downloaded pane and hides the other four panes set here; the not-downloaded path
     * of bind leaves these visibilities unchanged.
     */
    fun showDownloaded(book: Book) {
        binding.downloadedOverlay.root.visibility = View.GONE
        binding.itemPrepareDownloadingBook.root.visibility = View.GONE
        val downloadedBook = binding.itemDownloadedBook
        downloadedBook.root.visibility = View.VISIBLE
        binding.itemRunningDownloadBook.root.visibility = View.GONE
        binding.itemErrorDownloadBook.root.visibility = View.GONE

        downloadedBook.deleteButton.setOnClickListener(ViewHolderClickListener(this, book, 0))
    }

    /**
     * id is null before the first bind, and position is read at call time and is NO_POSITION when
     * the holder is unbound.
     */
    override fun idProvider(): IdProvider<Long> {
            return object : IdProvider<Long> {
                override fun id(): Long? {
                    return book?.id
                }

                override fun position(): Int {
                    return bindingAdapterPosition
                }
            }
        }

    companion object Factory {
        fun create(parent: ViewGroup, callback: BookViewHolder.BookActionCallback): DownloadBooksViewHolder {
            // attachToRoot is false so the RecyclerView adds the view itself.
            val binding = ItemDownloadBookViewHolderBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_download_book_view_holder, parent, false)
            )
            return DownloadBooksViewHolder(binding, callback)
        }
    }
}
