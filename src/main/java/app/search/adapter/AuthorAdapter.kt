/*
 * Binds author search results to person rows in a RecyclerView and sends row taps to the
 * SearchFragment it was built with. It shows at most five rows. Submitted lists are diffed through
 * AuthorDiffCallback, which matches rows by id and rebinds a row when its items are unequal.
 * onCreateViewHolder inflates the shared person layout, and onBindViewHolder fills in the name,
 * the author icon, the content description and a pluralised book count.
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
class AuthorAdapter(callback: SearchFragment) :
    ListAdapter<SearchResult.SearchPerson, AuthorAdapter.AuthorViewHolder>(AuthorDiffCallback) {

    /**
     * SearchFragment must implement OnAuthorClickListener for this assignment to compile, and
     * every row's tap is routed to it.
     */
    internal val listener: OnAuthorClickListener = callback


    // Shows at most five authors
    override fun getItemCount(): Int {
        // Capping the count that the RecyclerView sees means getItem and binding only reach the
        // first five items. A list of 8 shows 5 rows, and a list of 3 shows 3.
        if (currentList.size <= 5) return super.getItemCount()
        return 5
    }


    override fun onBindViewHolder(holder: AuthorViewHolder, position: Int) {
        val person = getItem(position)
        holder.binding.personLayout.apply {

            nameView.text = person.name
            iconView.setImageResource(R.drawable.ic_author)
            root.contentDescription =
                root.context.getString(R.string.autor_content_description, person.name)
            // The listener is set on each bind, so a recycled row reports the person it shows now
            // and not an earlier one.
            root.setOnClickListener { listener.onAuthorClick(person) }

            // booksCount both picks the plural form and fills in the number, so 1 and 7 can take
            // different wordings.
            val bookCount = holder.itemView.context.resources.getQuantityString(
                R.plurals.book_count,
                person.booksCount,
                person.booksCount
            )
            bookCountView.text = bookCount
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthorViewHolder {
        // parent is cast to RecyclerView, so this adapter must be attached to a RecyclerView or
        // the cast throws.
        return AuthorViewHolder(
            ItemPersonBinding.inflateWithParent(LayoutInflater.from(parent.context), parent as RecyclerView)
        )
    }

    inner class AuthorViewHolder(
        val binding: ItemPersonBinding
    ) : RecyclerView.ViewHolder(binding.root)

    object AuthorDiffCallback : DiffUtil.ItemCallback<SearchResult.SearchPerson>() {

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
            // Whole-item equality decides whether an existing row is rebound after a new list is
            // submitted.
            return oldItem == newItem
        }

    }


    interface OnAuthorClickListener {
        fun onAuthorClick(person: SearchResult.SearchPerson)
    }
}
