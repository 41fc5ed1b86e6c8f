/*
 * Shows one book in a horizontal row. bind copies the title, author, reader and formatted duration
 * into the layout and sets the favorite box and the accessibility text. It also attaches click
 * listeners with type code 0, so they cast back to this holder and call its callback.
 */
package com.ixdevia.abookpro.common.recycler.viewholders.books

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.garvedex.abook.core.utils.TimeUtils
import com.bumptech.glide.Glide
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.databinding.ItemHorisontalBookBinding
import com.ixdevia.abookpro.core.view.SmartImageView
import com.ixdevia.abookpro.entities.Book

/**
 * callback is public because the click listeners read it from the holder.
 */
class HorizontalBookViewHolder(
    private val binding: ItemHorisontalBookBinding,
    val callback: BookViewHolder.BookActionCallback,
) : BookViewHolder(binding.root) {

    override fun bind(book: Book, selected: Boolean) {
        with(binding) {
            bookLayout.apply {

                title.text = book.title
                author.text = book.author.name
                readerName.text = book.reader.name
                time.text = TimeUtils.millisecondsToTime(book.totalTime)

                val bookMarked = book.favorite
                favoriteCheckBox.isChecked = bookMarked
                // The description names what a tap will do: remove if the book is already a
                // favorite, add otherwise.
                favoriteCheckBox.contentDescription = if (book.favorite) {
                    context.getString(R.string.remove_to_favorite_content_descriptin)
                } else {
                    context.getString(R.string.add_to_favorite_content_descriptin)
                }
                root.contentDescription = context.getString(
                    R.string.book_content_description,
                    book.title
                )
                // New listeners are made on each bind, so a reused row reports the book it now
                // shows.
                root.setOnClickListener(BookClickListener(this@HorizontalBookViewHolder, book, 0))
                favoriteCheckBox.setOnClickListener(
                    BookFavoriteClickListener(
                        this@HorizontalBookViewHolder,
                        book,
                        0
                    )
                )

                // If bookImage is an ImageView, Glide loads it and shows the placeholder while
                // loading and on failure. Otherwise a SmartImageView gets the URL directly, and
                // any other view is left as is.
                if (bookImage is ImageView) {
                    Glide.with(context)
                        .load(book.imageUrl)
                        .placeholder(R.drawable.book_item_placeholder)
                        .error(R.drawable.book_item_placeholder)
                        .into(bookImage)
                } else if (bookImage is SmartImageView) {
                    bookImage.imageUrl = book.imageUrl
                }
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, callback: BookViewHolder.BookActionCallback): HorizontalBookViewHolder {
            // The row is inflated with attachToParent false because RecyclerView attaches it
            // itself.
            val binding = ItemHorisontalBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HorizontalBookViewHolder(binding, callback)
        }
    }
}
