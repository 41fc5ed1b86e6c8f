package com.ixdevia.abookpro.common.recycler.viewholders.books

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.databinding.ItemBookBinding
import com.ixdevia.abookpro.core.view.SmartImageView
import com.ixdevia.abookpro.core.view.hide
import com.ixdevia.abookpro.core.view.show
import com.ixdevia.abookpro.entities.Book
import app.util2.ItemDetailsLookup.IdProvider
import app.selection.IdentifiableItem

/**
 * Binds a Book into the item layout and exposes the book id as the selection key.
 */
class BookItemViewHolder(
    val binding: ItemBookBinding,
    val callback: BookViewHolder.BookActionCallback
) : BookViewHolder(binding.root), IdentifiableItem<Long> {
    var book: Book? = null

    override fun bind(book: Book, selectable: Boolean) {
        val itemBookLayout = binding.book
        // Kept so selectionKey reports the id of the most recently bound book.
        this.book = book
        itemBookLayout.title.text = book.title
        itemBookLayout.author.text = book.author.name
        itemBookLayout.readerName.text = book.reader.name
        itemBookLayout.time.text = com.garvedex.abook.core.utils.TimeUtils.millisecondsToTime(book.totalTime)
        val favorite = book.favorite
        val checkBox = itemBookLayout.isFavorite
        checkBox.isChecked = favorite
        val contentDescription = context.getString(
            when (book.favorite) {
                true -> R.string.remove_to_favorite_content_descriptin
                else -> R.string.add_to_favorite_content_descriptin
            }
        )
        checkBox.contentDescription = contentDescription

        itemBookLayout.root.contentDescription =
            context.getString(R.string.book_content_description, book.title)
        // Glide shows the placeholder while loading and on error; a SmartImageView is given only
        // the URL.
        when(val imageView = itemBookLayout.bookImage) {
            is ImageView -> Glide.with(context)
                .load(book.imageUrl)
                .placeholder(R.drawable.book_item_placeholder)
                .error(R.drawable.book_item_placeholder)
                .into(imageView)
            is SmartImageView -> {
                imageView.setImageUrl(book.imageUrl)
            }
        }
        // Listeners are set again on every bind because holders are reused. In selection mode the
        // favorite checkbox gets the same listener type as the row.
        if (selectable) {
            itemBookLayout.ivSelected.show()
            itemBookLayout.selectedBackgroundItem.show()
            itemBookLayout.root.setOnClickListener(BookItemClickListener())
            itemBookLayout.isFavorite.setOnClickListener(BookItemClickListener())
        } else {
            itemBookLayout.ivSelected.hide()
            itemBookLayout.selectedBackgroundItem.hide()
            itemBookLayout.root.setOnClickListener(SearchBookClickListener(0, this, book))
            // Kind 0 sends the tap to callback.onFavoriteToggle with this book.
            itemBookLayout.isFavorite.setOnClickListener(BookViewHolderClickListener(0, this, book))
        }
    }


    override fun idProvider() = selectionKey

    val selectionKey: IdProvider<Long>
        get() {
            return object : IdProvider<Long> {
                /**
                 * Null until bind has run at least once.
                 */
                override fun id(): Long? {
                    return book?.id
                }

                override fun position(): Int {
                    return d()
                }
            }
        }

    companion object Factory {
        fun create(parent: ViewGroup, callback: BookViewHolder.BookActionCallback): BookItemViewHolder {
            val binding =
                ItemBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BookItemViewHolder(binding, callback)
        }
    }
}
