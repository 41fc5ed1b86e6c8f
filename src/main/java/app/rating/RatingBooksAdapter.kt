/*
 * Shows a paged list of rated books, binding each RatingBook into a RatingBookViewHolder built by
 * the injected factory. Binding fills the title, author, reader and position texts, loads the
 * cover with Glide, and shows how far the book moved since its previous rating. Row clicks go
 * through AchievementClickListener with the callback passed in, and DiffUtil matches items by book
 * id.
 */
package app.rating

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.AchievementClickListener
import com.bumptech.glide.Glide
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookslist.view.rating.BooksRatingFragment
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookViewHolder
import com.ixdevia.abookpro.common.recycler.viewholders.books.RatingBookViewHolder
import com.ixdevia.abookpro.entities.ratingbooks.RatingBook
import kotlin.math.abs

/**
 * onBindViewHolder casts every holder to RatingBookViewHolder, which holds because holderFactory
 * is the only source of holders.
 */
class RatingBooksAdapter(
    callback: BooksRatingFragment,
    private val holderFactory: (ViewGroup, BookViewHolder.BookActionCallback) -> RatingBookViewHolder
) : PagingDataAdapter<RatingBook, RecyclerView.ViewHolder>(RatingDiffCallback()) {

    /**
     * Stored once and handed to each new holder and to each row's click listener.
     */
    private val fragment: BookViewHolder.BookActionCallback = callback

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RatingBookViewHolder).let {
            // getItem returns null for a paging placeholder not yet loaded; such a row is left
            // unbound and keeps whatever it showed before.
            val ratingBook = getItem(position)
            ratingBook?.let { model ->
                val book = model.book
                holder.book = book
                with(holder.binding) {
                    title.text = book.title
                    author.text = book.author.name
                    readerName.text = book.reader.name

                    this.position.text = model.rating.toString()

                    val context = holder.context
                    Glide.with(context)
                        .load(book.imageUrl)
                        .placeholder(R.drawable.book_item_placeholder)
                        .error(R.drawable.book_item_placeholder)
                        .into(cover)

                    val oldRating = model.oldRating
                    // With no previous rating there is nothing to compare, so the change label is
                    // hidden.
                    if (oldRating == null) {
                        ratingProgress.visibility = View.GONE
                    } else {
                        ratingProgress.visibility = View.VISIBLE
                        // A lower position number means the book moved up in the rating
                        val progress = model.rating - oldRating
                        // Example: rating 3 with oldRating 7 gives -4, shown as 4 with the plus
                        // string, in green with an up arrow; rating 7 with oldRating 3 gives 4
                        // with the minus string, in red with a down arrow.
                        when {
                            progress < 0 -> {
                                ratingProgress.text =
                                    context.getString(R.string.rating_with_plus, abs(progress))
                                ratingProgress.setTextColor(
                                    context.getColor(R.color.rating_green)
                                )
                                ratingProgress.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_arrow_up_16dp,
                                    0,
                                    0,
                                    0
                                )
                            }

                            progress > 0 -> {
                                ratingProgress.text =
                                    context.getString(R.string.rating_with_minus, progress)
                                ratingProgress.setTextColor(
                                    context.getColor(R.color.rating_red)
                                )
                                ratingProgress.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_arrow_down_16dp,
                                    0,
                                    0,
                                    0
                                )
                            }

                            else -> {
                                // Equal ratings show 0 in grey, and the arrow is cleared so a
                                // recycled view from another row does not keep one.
                                ratingProgress.text = progress.toString()
                                ratingProgress.setTextColor(
                                    context.getColor(R.color.grey)
                                )
                                ratingProgress.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    0,
                                    0
                                )
                            }
                        }
                    }


                    with(root) {
                        contentDescription = context.getString(
                            R.string.book_content_description,
                            book.title
                        )
                        // The listener receives the whole RatingBook, not only its book.
                        setOnClickListener(AchievementClickListener(1, fragment, model))
                    }
                }
            }
        }
    }

    /**
     * Every row uses the same holder type, so viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return holderFactory(parent, fragment)
    }

    /**
     * Items count as the same row when their book ids match, and as unchanged only when the whole
     * RatingBook is equal.
     */
    class RatingDiffCallback : DiffUtil.ItemCallback<RatingBook>() {
        override fun areItemsTheSame(
            oldItem: RatingBook,
            newItem: RatingBook
        ): Boolean {
            return oldItem.book.id == newItem.book.id
        }

        override fun areContentsTheSame(
            oldItem: RatingBook,
            newItem: RatingBook
        ): Boolean {
            return oldItem == newItem
        }

        /**
         * A non-null payload, even an empty Bundle, lets the default item animator update the row
         * in place instead of crossfading two holders; since only the two-argument
         * onBindViewHolder is overridden, the row is still fully rebound.
         */
        override fun getChangePayload(oldItem: RatingBook, newItem: RatingBook): Any {
            return bundleOf()
        }
    }
}
