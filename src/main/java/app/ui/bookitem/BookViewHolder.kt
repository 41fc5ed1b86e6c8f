/*
 * Shows a BookSeries in the book card of an ItemBookBinding. prepareView runs once per holder on
 * the favorite, reader and time views. bind fills the image, title, first author and content
 * description each time the holder is reused.
 */
package app.ui.bookitem

import android.widget.ImageView
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.databinding.ItemBookBinding
import com.ixdevia.abookpro.core.view.SmartImageView
import com.ixdevia.abookpro.core.view.hide as prepareView
import com.ixdevia.abookpro.entities.errors.BookSeries

class BookViewHolder(
    val binding: ItemBookBinding,
    val callback: BookSeriesViewHolder.OnBookSeriesClickListener,
) : BookSeriesViewHolder(binding.rootView) {
    init {
        binding.book.favoriteCheckBox.prepareView()
        binding.book.readerName.prepareView()
        binding.book.time.prepareView()
        binding.book.readerData.prepareView()
    }

    override fun bind(item: BookSeries) {
        val bookImage = binding.book.bookImage
        // A SmartImageView takes the URL itself. Any other ImageView goes through Glide, which
        // shows image_book while loading and on error.
        if (bookImage is SmartImageView) {
            bookImage.imageUrl = item.image
        } else if (bookImage is ImageView) {
            com.bumptech.glide.Glide.with(context).load(item.image).placeholder(R.drawable.image_book)
                .error(R.drawable.image_book).into(binding.book.bookImage)
        }
        binding.book.title.text = item.name
        // A series with no authors shows "-".
        binding.book.author.text = (item.authors.firstOrNull()?.name ?: "-")
        binding.book.root.contentDescription =
            context.getString(R.string.serie_content_description, item.name)
        // Each bind replaces the listener, so a recycled holder reports only the series it last
        // bound.
        binding.book.root.setOnClickListener {
            callback.onItemClick(item)
        }
    }

    companion object
}
