package app.ui.bookitem

import android.widget.ImageView
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.databinding.ItemHorisontalBookBinding
import com.ixdevia.abookpro.core.view.SmartImageView
import com.ixdevia.abookpro.core.view.prepareView
import com.ixdevia.abookpro.entities.errors.BookSeries

class HorizontalBookViewHolder(
    val binding: ItemHorisontalBookBinding,
    val callback: BookSeriesViewHolder.OnBookSeriesClickListener,
) : BookSeriesViewHolder(binding.root) {
    /**
     * prepareView runs once per holder, not on each bind.
     */
    init {
        binding.book.isFavorite.prepareView()
        binding.book.tvReaderName.prepareView()
        binding.book.tvTime.prepareView()
        binding.book.llReaderData.prepareView()
    }

    override fun bind(item: BookSeries) {
        val bookImage = binding.book.bookImage
        // SmartImageView is tested first, so Glide loads only into other ImageView types, with
        // image_book as both placeholder and error image.
        if (bookImage is SmartImageView) {
            bookImage.setImageUrl(item.image)
        } else if (bookImage is ImageView) {
            com.bumptech.glide.c_2.f(context).q(item.image).u(R.drawable.image_book)
                .i(R.drawable.image_book).L(binding.book.bookImage)
        }
        binding.book.title.text = item.name
        // Shows "-" when the series has no authors.
        binding.book.author.text = (item.authors.firstOrNull()?.name ?: "-")
        binding.book.root.contentDescription =
            context.getString(R.string.serie_content_description, item.name)
        // Each bind replaces the listener, so a recycled holder reports its latest item.
        binding.book.root.setOnClickListener {
            callback.onItemClick(item)
        }
    }

    companion object
}
