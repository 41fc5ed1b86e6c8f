/*
 * Binds reader search results to person rows, shows at most five, and reports row taps to the
 * SearchFragment it was built with. It takes the same path as the author list. onCreateViewHolder
 * inflates the shared person layout, and onBindViewHolder fills in the name, the reader icon, the
 * content description and a pluralised book count. ReaderDiffCallback matches rows by id and
 * rebinds a row when its items are unequal.
 */
package app.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.databinding.ItemPersonBinding
import com.ixdevia.abookpro.entities.search.SearchResult
import com.ixdevia.abookpro.search.SearchFragment

@Deprecated("Its old adapter")
class ReaderAdapter(callback: SearchFragment) :
    ListAdapter<SearchResult.SearchPerson, ReaderAdapter.ReaderViewHolder>(ReaderDiffCallback) {

    /**
     * SearchFragment must implement OnReaderClickListener for this assignment to compile.
     */
    internal val listener: OnReaderClickListener = callback

    // Shows at most five readers
    override fun getItemCount(): Int {
        // A list of 9 readers yields 5 rows, so getItem is never asked for positions 5 to 8.
        if (currentList.size <= 5) return super.getItemCount()
        return 5
    }

    override fun onBindViewHolder(holder: ReaderViewHolder, position: Int) {
        val person = getItem(position)
        holder.binding.personLayout.apply {
            nameView.text = person.name
            iconView.setImageResource(R.drawable.ic_reader)
            root.contentDescription =
                root.context.getString(R.string.reader_content_description, person.name)
            // The listener is set on every bind, so a recycled row reports its current reader.
            root.setOnClickListener { listener.onReaderClick(person) }

            // booksCount selects the plural form and is also the number shown in the text.
            val bookCount = holder.itemView.context.resources.getQuantityString(
                R.plurals.book_count,
                person.booksCount,
                person.booksCount
            )
            bookCountView.text = bookCount
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReaderViewHolder {
        // parent is cast to RecyclerView, so the adapter must be attached to a RecyclerView or the
        // cast throws.
        return ReaderViewHolder(
            ItemPersonBinding.inflateWithParent(LayoutInflater.from(parent.context), parent as RecyclerView)
        )
    }

    inner class ReaderViewHolder(
        val binding: ItemPersonBinding
    ) : RecyclerView.ViewHolder(binding.root)

    object ReaderDiffCallback : DiffUtil.ItemCallback<SearchResult.SearchPerson>() {

        override fun areItemsTheSame(
            oldItem: SearchResult.SearchPerson,
            newItem: SearchResult.SearchPerson
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: SearchResult.SearchPerson,
            newItem: SearchResult.SearchPerson
        ): Boolean {
            return oldItem == newItem
        }

    }


    interface OnReaderClickListener {
        fun onReaderClick(person: SearchResult.SearchPerson)
    }
}
