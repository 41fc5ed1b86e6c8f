/*
 * Redraws a download row each time a new download state arrives. Each handled status shows one
 * pane (prepare, running, error or downloaded) over the row, hides the others and wires that
 * pane's button.
 */
package com.ixdevia.abookpro.common.recycler.viewholders.books

import android.view.View
import android.view.animation.Animation
import animations.ProgressBarAnimation
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.portrait.dialogs.BookmarkClickHandler
import com.ixdevia.abookpro.core.view.setSafeOnClickListener as setOnClick
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.mybooks.DownloadState
import com.ixdevia.abookpro.entities.mybooks.DownloadingStatus
import extensions.itemContext
import kotlinx.coroutines.flow.FlowCollector

class DownloadStateCollector(
    private val holder: DownloadBooksViewHolder,
    private val book: Book,
) : FlowCollector<DownloadState> {

    override suspend fun emit(value: DownloadState) {
        val downloadState = value
        // The check uses the holder's current book, not the one given at construction. A state
        // whose bookId differs from it changes nothing, and neither does a state that arrives
        // while the holder has no book.
        if (holder.book != null && downloadState.bookId == holder.book?.id) {
            with(holder.binding) {
                // Any status other than these four leaves the views as they are.
                when (downloadState.status) {
                    DownloadingStatus.Failed -> {
                        downloadedOverlay.root.visibility = View.VISIBLE
                        itemPrepareDownloadingBook.root.visibility = View.GONE
                        itemDownloadedBook.root.visibility = View.GONE
                        itemRunningDownloadBook.root.visibility = View.GONE
                        with(itemErrorDownloadBook) {
                            root.visibility = View.VISIBLE
                            ivRetry.setOnClick(RetryClickLambda(holder, book))
                        }
                    }

                    DownloadingStatus.Running -> {
                        // A zero progress sets the bar to 0 first, so a restarted download jumps
                        // to 0 instead of animating down from the old value.
                        if (downloadState.progress == 0L) {
                            itemRunningDownloadBook.downloadProgress.progress = 0
                        }
                        // The bar animates from its current value to the new progress over 100 ms;
                        // the Long progress is cut to Int.
                        val animation: Animation = ProgressBarAnimation(
                            itemRunningDownloadBook.downloadProgress,
                            itemRunningDownloadBook.downloadProgress.progress,
                            downloadState.progress.toInt(),
                        )
                        animation.duration = 100L
                        itemRunningDownloadBook.downloadProgress.startAnimation(animation)
                        downloadedOverlay.root.visibility = View.VISIBLE
                        itemPrepareDownloadingBook.root.visibility = View.GONE
                        itemDownloadedBook.root.visibility = View.GONE
                        itemErrorDownloadBook.root.visibility = View.GONE
                        with(itemRunningDownloadBook) {
                            root.visibility = View.VISIBLE
                            downloadedData.text = holder.itemContext()
                                .getString(R.string.number_with_slash, downloadState.bytesDownloaded / 1024 / 1024) // bytes to megabytes
                            totalData.text = holder.itemContext()
                                .getString(R.string.number_with_megabytes, downloadState.bytesTotal / 1024 / 1024)
                            cancelButton.setOnClickListener (ViewHolderActionClickListener(holder, book, 0))
                        }
                    }

                    // On success the holder's showDownloaded sets the whole layout.
                    DownloadingStatus.Successful -> holder.showDownloaded(book)

                    // Prepare and Paused share one pane. Its cancel button goes through
                    // BookmarkClickHandler with code 1, while the running pane uses
                    // ViewHolderActionClickListener with code 0.
                    DownloadingStatus.Prepare, DownloadingStatus.Paused -> {
                        downloadedOverlay.root.visibility = View.VISIBLE
                        with(itemPrepareDownloadingBook) {
                            root.visibility = View.VISIBLE
                            cancelButton.setOnClickListener(BookmarkClickHandler(1, holder, book))
                        }
                        itemDownloadedBook.root.visibility = View.GONE
                        itemRunningDownloadBook.root.visibility = View.GONE
                        itemErrorDownloadBook.root.visibility = View.GONE
                    }

                    else -> {
                    }
                }
            }
        }
    }
}
