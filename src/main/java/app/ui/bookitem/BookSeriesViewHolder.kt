/*
 * Base for RecyclerView holders that show one BookSeries: each subclass fills its views in bind,
 * and taps go out through the nested listener.
 */
package app.ui.bookitem

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixdevia.abookpro.entities.errors.BookSeries

abstract class BookSeriesViewHolder(itemView: FrameLayout) :
    RecyclerView.ViewHolder(itemView) {
    val context: Context = itemView.context

    abstract fun bind(item: BookSeries)

    interface OnBookSeriesClickListener {
        fun onItemClick(bookSeries: BookSeries)
    }
}
