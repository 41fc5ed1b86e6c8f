/*
 * Click handler that asks the download holder's callback to retry downloading the book captured at
 * construction.
 */
package com.ixdevia.abookpro.common.recycler.viewholders.books

import android.view.View
import com.ixdevia.abookpro.entities.Book

internal class RetryClickLambda(
    private val holder: DownloadBooksViewHolder,
    private val book: Book,
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.callback.onRetryDownload(book)
    }
}
