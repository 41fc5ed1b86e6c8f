/*
 * Fills the player screen from a Book: titles, toolbar and favorite menu item, bookmark and
 * feedback buttons, the cover image loaded with Glide, and the download buttons. As an extension
 * on NewPlayerFragment it works directly on the fragment's binding and resources, and it needs the
 * fragment's view to exist before it touches them. Calling it again with an updated book sets
 * these views again from the new values.
 */
package com.ixdevia.abookpro.bookinfo.player

import android.os.Build
import androidx.core.view.MenuItemCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.view.hide
import com.ixdevia.abookpro.entities.Book

internal fun NewPlayerFragment.bindBook(book: Book) {
    // Spins until the fragment view is set
    while (view == null) { }
    binding.apply {
        miniPlayer.titleText.text = book.title
        bigTitle.text = book.title
        if (book.isMyBook) toolbar.hide()
        // isInvisible keeps the buttons' layout space, so the row does not shift for books where
        // isAppBook is false.
        buttons.bookmarkButton.isInvisible = book.isAppBook.not()
        buttons.feedbacksButton.isInvisible = book.isAppBook.not()
        toolbar.menu.findItem(R.id.item_favorite).let { item ->
            val favorite = book.favorite
            val icon =
                if (favorite) R.drawable.ic_favorite_red_24dp else R.drawable.ic_favorite_24dp
            val contentDescription =
                if (favorite) {
                    getString(R.string.remove_to_favorite_content_descriptin)
                } else {
                    getString(R.string.add_to_favorite_content_descriptin)
                }
            item.setIcon(AppCompatResources.getDrawable(requireContext(), icon))

            // On releases older than O the item's content description is not updated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                MenuItemCompat.setContentDescription(item, contentDescription)
            }
        }
        requireView().let { view ->
            val imageWidth = (184 * view.context.resources.displayMetrics.density).toInt()
            Glide.with(requireContext())
                .load(book.imageUrl)
                .override(imageWidth, imageWidth)
                .placeholder(R.drawable.book_item_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.book_item_placeholder)
                .into(bookBigImage)
        }

        // While downloading, the download button is gone and the cancel button is shown; otherwise
        // it is the reverse.
        btnDownloadBook.isVisible = book.isDownloading.not()
        btnCancelDownloadBook.isGone = book.isDownloading.not()
        // A downloaded book keeps a disabled button that shows the loaded label instead of the
        // download prompt.
        btnDownloadBook.isEnabled = book.isDownloaded.not()
        btnDownloadBook.text = if (book.isDownloaded) {
            root.context?.getText(R.string.profile_header_loaded)
        } else {
            root.context?.getText(R.string.download_book)
        }
    }
}
