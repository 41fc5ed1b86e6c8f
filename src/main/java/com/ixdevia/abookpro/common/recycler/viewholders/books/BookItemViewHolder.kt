/*
 * Binds one Book into a list row whose progress percentage the constructor shows once and bind
 * never hides. bind fills the text, the accessibility descriptions and the cover, then wires
 * clicks by mode. In selection mode the row and the favorite checkbox share a card listener;
 * otherwise each gets a listener built from this holder and the book. The bound book is kept so
 * the IdProvider can report it to selection tracking.
 */
package com.ixdevia.abookpro.common.recycler.viewholders.books

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.garvedex.abook.core.utils.TimeUtils
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.databinding.ItemBookBinding
import com.ixdevia.abookpro.core.view.SmartImageView
import com.ixdevia.abookpro.core.view.hide
import com.ixdevia.abookpro.core.view.show
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.progressPercent
import app.util2.ItemDetailsLookup.IdProvider
import app.selection.IdentifiableItem

class BookItemViewHolder(
    private val binding: ItemBookBinding,
    val callback: BookViewHolder.BookActionCallback
) : BookViewHolder(binding.rootView), IdentifiableItem<Long> {

    private var book: Book? = null

    /**
     * Both values are read when the provider is called: id is null before the first bind, and
     * position is NO_POSITION while the holder is not bound to an adapter.
     */
    override fun idProvider(): IdProvider<Long> {
        return object : IdProvider<Long> {
            override fun id(): Long? = book?.id
            override fun position(): Int = bindingAdapterPosition
        }
    }

    init {
        binding.book.tvProgressRead.show()
    }

    override fun bind(book: Book, selectionMode: Boolean) = with(binding.book) {
        this@BookItemViewHolder.book = book
        title.text = book.title
        author.text = book.author.name
        readerName.text = book.reader.name
        time.text = TimeUtils.millisecondsToTime(book.totalTime)
        favoriteCheckBox.isChecked = book.favorite

        // A favorite book announces the remove action, and any other book announces the add
        // action.
        val favoriteStateDescriptionId =
            if (book.favorite) R.string.remove_to_favorite_content_descriptin
            else R.string.add_to_favorite_content_descriptin

        val favoriteStateDescription = context.getString(
            favoriteStateDescriptionId
        )

        favoriteCheckBox.contentDescription = favoriteStateDescription

        val bookContentDescription = context.getString(R.string.book_content_description, book.title)
        root.contentDescription = bookContentDescription

        // The first matching branch wins, and a view of neither type keeps its previous image.
        bookImage.run {
            when (this) {
                is ImageView -> {
                    Glide.with(this@BookItemViewHolder.context)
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

        // A progressPercent of 42, for example, shows "42%".
        tvProgressRead.text = "${book.progressPercent}%"

        if (selectionMode) {
            ivSelected.show()
            selectedBackgroundItem.show()

            // Each bind replaces the previous book's listeners, because the holder is reused for
            // other rows.
            root.setOnClickListener(
                BookCardClickListener()
            )
            // In this mode the checkbox click goes to a card listener, the same kind the row uses.
            favoriteCheckBox.setOnClickListener(
                BookCardClickListener()
            )

        } else {
            ivSelected.hide()
            selectedBackgroundItem.hide()

            root.setOnClickListener(
                BookClickListener(this@BookItemViewHolder, book, 1)
            )
            favoriteCheckBox.setOnClickListener(
                BookFavoriteClickListener(this@BookItemViewHolder, book, 1)
            )
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, callback: BookViewHolder.BookActionCallback): BookItemViewHolder {
            // attachToRoot is false because the RecyclerView adds the row itself.
            val binding =
                ItemBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BookItemViewHolder(binding, callback)
        }
    }
}
