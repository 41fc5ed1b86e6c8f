/*
 * Turns paged Reader data into person rows. onCreateViewHolder inflates one row binding per
 * holder, and onBindViewHolder fills it from the reader at that position. ReaderDiffCallback tells
 * the paging library which readers stayed, moved or changed, and taps leave only through the
 * Listener the screen passes in.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.databinding.ItemPersonBinding
import com.ixdevia.abookpro.entities.Reader

/**
 * Paged list of readers (the readers tab and the "see all" reader search); a click opens the
 * reader's books through [listener].
 */
class ReadersAdapter(private val listener: Listener) :
    PagingDataAdapter<Reader, ReadersAdapter.ReaderViewHolder>(ReaderDiffCallback) {

    interface Listener {
        fun openBooksByReader(reader: Reader)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReaderViewHolder {
        // The cast holds because RecyclerView passes itself as the parent when it asks for a new
        // holder.
        return ReaderViewHolder(
            ItemPersonBinding.inflateWithParent(LayoutInflater.from(parent.context), parent as RecyclerView)
        )
    }

    override fun onBindViewHolder(holder: ReaderViewHolder, position: Int) {
        // getItem gives null for a placeholder that is not loaded yet; the row then keeps whatever
        // it showed before.
        val reader = getItem(position) ?: return
        holder.binding.personLayout.apply {
            nameView.text = reader.name
            iconView.setImageResource(R.drawable.ic_reader)
            root.contentDescription =
                root.context.getString(R.string.reader_content_description, reader.name)
            bookCountView.text = root.context.resources.getQuantityString(
                R.plurals.book_count,
                reader.booksCount,
                reader.booksCount
            )
            // The listener is set again on every bind, so a recycled row opens the reader it shows
            // now.
            root.setOnClickListener { listener.openBooksByReader(reader) }
        }
    }

    class ReaderViewHolder(val binding: ItemPersonBinding) : RecyclerView.ViewHolder(binding.root)

    object ReaderDiffCallback : DiffUtil.ItemCallback<Reader>() {
        override fun areItemsTheSame(oldItem: Reader, newItem: Reader): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Reader, newItem: Reader): Boolean = oldItem == newItem
    }
}
