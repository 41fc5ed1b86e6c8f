/*
 * Binds book search results to book rows, showing at most three, and forwards row taps and
 * favourite taps to the SearchFragment it was built with. onCreateViewHolder inflates the book
 * layout, and each new holder hides its read-progress view once. onBindViewHolder then fills in
 * the author, title, favourite state, time, reader and cover for the item at that position.
 * Submitted lists are diffed by BookDiffCallback, which matches rows by id and rebinds a row when
 * its items are unequal.
 */
package app.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.garvedex.abook.core.utils.TimeUtils
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.databinding.ItemBookBinding
import com.ixdevia.abookpro.core.view.SmartImageView
import com.ixdevia.abookpro.core.view.hide
import com.ixdevia.abookpro.entities.search.SearchResult
import com.ixdevia.abookpro.search.SearchFragment

@Deprecated("")
class BookAdapter(callback: SearchFragment) :
    ListAdapter<SearchResult.SearchBook, BookAdapter.BookViewHolder>(BookDiffCallback) {

    /**
     * SearchFragment must implement OnBookClickListener for this assignment to compile.
     */
    internal val listener: OnBookClickListener = callback

    // Shows at most three books
    override fun getItemCount(): Int {
        // With 10 results only 3 rows exist, so positions above 2 are never bound.
        if (currentList.size <= 3) return super.getItemCount()
        return 3
    }

    override fun onBindViewHolder(holder: BookViewHolder, position: Int): Unit = with(holder.binding) {
        val book = getItem(position)

        this.book.apply {
            // Only the first author and the first reader are shown. With no authors the author
            // text is empty, and with no readers the reader text is set to null, which TextView
            // shows as empty.
            author.text = book.authors.firstOrNull()?.name ?: ""
            title.text = book.title
            favoriteCheckBox.isChecked = book.isFavorite
            // Formatted total playing time
            time.text = TimeUtils.millisecondsToTime(book.totalTime)
            readerName.text = book.readers.firstOrNull()?.name

            // SmartImageView is tested first, so a view of that type takes the URL itself, and
            // Glide loads only into other ImageViews. Glide shows image_book both while loading
            // and on failure, and any other view type gets no image.
            when (val image = this.bookImage) {
                is SmartImageView -> image.imageUrl = book.image
                is ImageView -> {
                    Glide.with(holder.binding.root.context)
                        .load(book.image)
                        .placeholder(R.drawable.image_book)
                        .error(R.drawable.image_book)
                        .into(this.bookImage)
                }
                else -> {}
            }

            root.apply {
                contentDescription = root.context.getString(R.string.book_content_description, book.title)
                setOnClickListener { listener.onBookClick(book) }
            }
            // The checkbox toggles itself on a tap, but the listener gets the book as it was
            // bound, so its isFavorite still holds the value from before the tap. isChecked is
            // reset from the item on every bind, so a recycled row does not keep the previous
            // book's state.
            favoriteCheckBox.setOnClickListener { listener.onFavoriteClick(book) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return BookViewHolder(
            ItemBookBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class BookViewHolder(
        val binding: ItemBookBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // This runs once per holder and not per bind, and onBindViewHolder never shows the
            // view again.
            binding.book.tvProgressRead.hide()
        }

    }

    object BookDiffCallback : DiffUtil.ItemCallback<SearchResult.SearchBook>() {

        override fun areItemsTheSame(
            oldItem: SearchResult.SearchBook,
            newItem: SearchResult.SearchBook
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: SearchResult.SearchBook,
            newItem: SearchResult.SearchBook
        ): Boolean {
            return oldItem == newItem
        }

    }


    interface OnBookClickListener {

        fun onBookClick(book: SearchResult.SearchBook)
        fun onFavoriteClick(book: SearchResult.SearchBook)
    }
}
