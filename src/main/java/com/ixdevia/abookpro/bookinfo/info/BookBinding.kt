/*
 * Fills the book detail views from one Book: the text fields, the cover through Glide, the rating,
 * the favorite icon, the accessibility descriptions and the download buttons. collectBookFlow
 * calls it for each emitted Book, so every emission rewrites these views from the latest value.
 */
package com.ixdevia.abookpro.bookinfo.info

import android.os.Build
import android.view.View
import com.garvedex.abook.core.utils.TimeUtils
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.BookPlayerViewModel
import com.ixdevia.abookpro.core.view.hide
import com.ixdevia.abookpro.core.view.show
import com.ixdevia.abookpro.entities.Book
import androidx.appcompat.content.res.AppCompatResources
import logging.Logger

/**
 * The receiver supplies binding and getString. viewModel is read only for its class name in the
 * log, and this_bindBook gives the context for Glide and the resources for the plural strings.
 */
internal fun BookInfoNewFragment.bindBook(
    book: Book,
    fragment: Fragment,
    viewModel: BookPlayerViewModel,
    this_bindBook: BookInfoNewFragment
) {
    // Aguarda até que a view da Fragment esteja disponível
    while (fragment.view == null) {
    }
    Logger.i(viewModel::class.java.simpleName)
    Logger.log(book.toString())
    binding.run {

        if (book.isMyBook) {
            toolbar.hide()
        }

        title.text = book.title

        Glide.with(this_bindBook.requireContext())
            .load(book.imageUrl)
            .placeholder(R.drawable.book_item_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.drawable.book_item_placeholder)
            .into(bookImage)
        description.text = book.description
        author.text = book.author.name
        reader.text = book.reader.name
        time.text = TimeUtils.millisecondsToTime(book.totalTime)
        // For example, no genres gives "-", one genre Drama gives "Drama", and the genres Drama
        // and Crime give "Drama...", so only the first name is shown.
        genre.text = when {
            book.genres.isEmpty() -> "-"
            book.genres.size == 1 -> book.genres.first().name
            else -> book.genres.first().name + "..."
        }

        // The series label is made visible only when the name is non-null and non-empty.
        if (book.series?.name?.isNotEmpty() == true)
            tvSeries.run {
                text = book.series?.name
                show()
            }
        rating.apply {
            ratingBar.rating = book.rate.toFloat()
            rateText.text = book.rate.toString()
            // Each plural string is picked by its own count, and the two are joined directly: the
            // rate count text comes first and the review count text follows.
            this.rateCountText.text =
                this_bindBook.resources.getQuantityString(R.plurals.rate_comment_count, book.rateCount, book.rateCount) +
                        this_bindBook.resources.getQuantityString(R.plurals.rate_message_count, book.reviewCount, book.reviewCount)
        }
        // Inside with(book), favorite, genres, reader, author and series are the book's
        // properties, while getString and requireContext resolve to the fragment.
        with(book) {

            val menuIcon = toolbar.menu.findItem(R.id.item_favorite)
                .setIcon(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        if (favorite) R.drawable.ic_favorite_red_24dp
                        else R.drawable.ic_favorite_24dp
                    )
                )
            val description =
                getString(
                    if (favorite) R.string.remove_to_favorite_content_descriptin
                    else R.string.add_to_favorite_content_descriptin
                )
            // MenuItem.setContentDescription exists only from API 26, so older devices keep the
            // icon without a description.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                menuIcon.contentDescription = description
            }
            binding.genre.contentDescription = getString(
                R.string.genre_content_description,
                genres.firstOrNull()?.name ?: ""
            )
            binding.reader.contentDescription =
                getString(R.string.reader_content_description, reader.name)
            binding.author.contentDescription =
                getString(R.string.autor_content_description, author.name)
            series?.name?.let { binding.tvSeries.contentDescription = getString(R.string.serie_content_description, it) }
        }

        with(binding) {

            // The download and cancel buttons swap visibility. While the book is downloading,
            // cancel shows and download hides; otherwise it is the reverse. INVISIBLE keeps both
            // layout slots.
            btnDownloadBook.visibility = if (book.isDownloading) View.INVISIBLE else View.VISIBLE
            // Caso o livro esteja no estado "baixando" irá exibir o botão para cancelar
            btnCancelDownloadBook.visibility =
                if (book.isDownloading) View.VISIBLE else View.INVISIBLE

            btnDownloadBook.run {
                // A finished download disables the button and switches its label. context?. yields
                // null when the fragment has no context.
                isEnabled = book.isDownloaded.not()
                text = if (book.isDownloaded) {
                    this@bindBook.context?.getText(R.string.profile_header_loaded)
                } else this@bindBook.context?.getText(R.string.download_book)
            }
        }
    }
}
