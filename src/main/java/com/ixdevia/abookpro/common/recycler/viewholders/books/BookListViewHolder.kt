/*
 * Shows a Book in a horizontal list item: text fields, favorite state, read progress, cover image
 * and accessibility descriptions. create inflates the layout using the parent's context without
 * attaching it, and the adapter then calls bind each time the holder is reused. Clicks on the item
 * and on the favorite box go to listener objects built from this holder and the bound book.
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
import com.ixdevia.abookpro.core.view.show
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.progressPercent
import com.ixdevia.abookpro.challenges.profile.ProfileClickHandler
import app.ui.adapters.ViewClickListener

class BookListViewHolder(
    private val binding: ItemHorisontalBookBinding,
    val callback: BookViewHolder.BookActionCallback
): BookViewHolder(binding.root) {

    /**
     * Runs once per holder, and bind never reverses it, so the progress label stays shown for
     * every book later bound here.
     */
    init {
        with(binding.bookLayout) {
            tvProgressRead.show()
        }
    }

    override fun bind(
        book: Book,
        selectionMode: Boolean
    ): Unit = with(binding.bookLayout){
        title.text = book.title
        author.text = book.author.name
        readerName.text = book.reader.name
        time.text = TimeUtils.millisecondsToTime(book.totalTime)
        favoriteCheckBox.isChecked = book.favorite

        // Describes the action a tap will take, not the current state, so a favorite book gets the
        // remove text.
        val favoriteStateDescriptionId =
            if(book.favorite) R.string.remove_to_favorite_content_descriptin
            else R.string.add_to_favorite_content_descriptin

        val favoriteStateDescription = context.getString(
            favoriteStateDescriptionId
        )

        favoriteCheckBox.contentDescription = favoriteStateDescription

        // For example, a progressPercent of 42 shows as 42%.
        tvProgressRead.text = "${book.progressPercent}%"

        val bookContentDescription = context.getString(R.string.book_content_description, book.title)
        root.contentDescription = bookContentDescription

        // Listeners are replaced on every bind because each one captures the book; a reused holder
        // that kept old listeners would act on the previously bound book.
        root.setOnClickListener(
            ViewClickListener(1, this@BookListViewHolder, book))
        favoriteCheckBox.setOnClickListener(
            ProfileClickHandler(1, this@BookListViewHolder, book)
        )


        bookImage.run {
            // Branches are tested in order, so any ImageView loads through Glide even if it is
            // also a SmartImageView; other view types load nothing.
            when(this) {
                is ImageView -> {
                    Glide.with(this@BookListViewHolder.context)
                        .load(book.imageUrl)
                        .placeholder(R.drawable.book_item_placeholder)
                        .error(R.drawable.book_item_placeholder)
                        .into(bookImage)
                }
                is SmartImageView -> {
                    imageUrl = book.imageUrl
                }
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, callback: BookViewHolder.BookActionCallback): BookListViewHolder {
            val binding = ItemHorisontalBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BookListViewHolder(binding, callback)
        }
    }
}
