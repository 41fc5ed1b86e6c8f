/*
 * Does the same binding as BookViewHolder, but on the bookLayout of an ItemHorisontalBookBinding.
 * It adds create so an adapter can build a holder from its parent view. prepareView runs once in
 * init. bind rewrites the image, text, content description and click listener each time the holder
 * is reused.
 */
package app.ui.bookitem

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.databinding.ItemHorisontalBookBinding
import com.ixdevia.abookpro.core.view.SmartImageView
import com.ixdevia.abookpro.core.view.hide as prepareView
import com.ixdevia.abookpro.entities.errors.BookSeries

class HorizontalBookViewHolder(
    val binding: ItemHorisontalBookBinding,
    val callback: BookSeriesViewHolder.OnBookSeriesClickListener,
) : BookSeriesViewHolder(binding.root) {
    init {
        binding.bookLayout.favoriteCheckBox.prepareView()
        binding.bookLayout.readerName.prepareView()
        binding.bookLayout.time.prepareView()
        binding.bookLayout.readerData.prepareView()
    }

    override fun bind(item: BookSeries) {
        val bookImage = binding.bookLayout.bookImage
        // A SmartImageView loads from the URL itself. Any other ImageView uses Glide with
        // image_book as both placeholder and error drawable.
        if (bookImage is SmartImageView) {
            bookImage.imageUrl = item.image
        } else if (bookImage is ImageView) {
            com.bumptech.glide.Glide.with(context).load(item.image).placeholder(R.drawable.image_book)
                .error(R.drawable.image_book).into(binding.bookLayout.bookImage)
        }
        binding.bookLayout.title.text = item.name
        // An empty author list shows "-".
        binding.bookLayout.author.text = (item.authors.firstOrNull()?.name ?: "-")
        binding.bookLayout.root.contentDescription =
            context.getString(R.string.serie_content_description, item.name)
        binding.bookLayout.root.setOnClickListener {
            callback.onItemClick(item)
        }
    }

    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches the view itself; the
         * parent still supplies the layout params.
         */
        fun create(
            parent: ViewGroup,
            callback: BookSeriesViewHolder.OnBookSeriesClickListener,
        ): HorizontalBookViewHolder = HorizontalBookViewHolder(
            ItemHorisontalBookBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            callback
        )
    }
}
