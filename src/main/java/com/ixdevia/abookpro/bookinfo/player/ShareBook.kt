/*
 * Logs the share click, then shares a link built from the current book's id through a titled
 * chooser.
 */
package com.ixdevia.abookpro.bookinfo.player

import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.fragment.shareText

class ShareBook(private val fragment: NewPlayerFragment) {
    public suspend fun run() {
        val book = fragment.viewModel.getBook()
        fragment.analyticManager.logEvent("SHARE_BOOK_CLICKED")
        // With no book, the id part becomes the text "null".
        val str = fragment.getString(R.string.share_book_link, book?.id.toString())
        val localizedString = fragment.getString(R.string.share_chooser_title)
        fragment.shareText(str, localizedString)
    }
}
