package adapters

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.ui.bookitem.BookSeriesViewHolder
import com.ixdevia.abookpro.entities.errors.BookSeries

/**
 * Paged list of series (the series screen and the home series row): each row is made by
 * [holderFactory] and reports its clicks to [listener].
 */
class SeriesAdapter(
    private val listener: BookSeriesViewHolder.OnBookSeriesClickListener,
    private val holderFactory: (ViewGroup, BookSeriesViewHolder.OnBookSeriesClickListener) -> BookSeriesViewHolder,
) : PagingDataAdapter<BookSeries, BookSeriesViewHolder>(SeriesDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookSeriesViewHolder =
        holderFactory(parent, listener)

    override fun onBindViewHolder(holder: BookSeriesViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    object SeriesDiffCallback : DiffUtil.ItemCallback<BookSeries>() {
        override fun areItemsTheSame(oldItem: BookSeries, newItem: BookSeries): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: BookSeries, newItem: BookSeries): Boolean = oldItem == newItem
    }
}
