/*
 * Turns paged Author data into person rows with the author icon. Binding fills the name, the book
 * count and a spoken description. AuthorDiffCallback matches authors across updates by id, then by
 * equals.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.databinding.ItemPersonBinding
import com.ixdevia.abookpro.entities.Author

/**
 * Paged list of authors (the authors tab and the "see all" author search); a click opens the
 * author's books through [callback].
 */
class AuthorListAdapter(val callback: Listener) :
    PagingDataAdapter<Author, AuthorListAdapter.AuthorViewHolder>(AuthorDiffCallback) {

    interface Listener {
        fun onAuthorClick(author: Author)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthorViewHolder {
        return AuthorViewHolder(
            ItemPersonBinding.inflateWithParent(LayoutInflater.from(parent.context), parent as RecyclerView)
        )
    }

    override fun onBindViewHolder(holder: AuthorViewHolder, position: Int) {
        // Null means a placeholder that is not loaded yet; nothing is reset, so the holder shows
        // its earlier content until the author arrives.
        val author = getItem(position) ?: return
        holder.binding.personLayout.apply {
            nameView.text = author.name
            iconView.setImageResource(R.drawable.ic_author)
            root.contentDescription =
                root.context.getString(R.string.autor_content_description, author.name)
            // The first booksCount picks the locale's plural form, and the second is the number
            // put into it.
            bookCountView.text = root.context.resources.getQuantityString(
                R.plurals.book_count,
                author.booksCount,
                author.booksCount
            )
            // The listener is replaced on each bind, so the click always reports the author this
            // holder shows now.
            root.setOnClickListener { callback.onAuthorClick(author) }
        }
    }

    class AuthorViewHolder(val binding: ItemPersonBinding) : RecyclerView.ViewHolder(binding.root)

    object AuthorDiffCallback : DiffUtil.ItemCallback<Author>() {
        /**
         * The same id means the same row, so a changed author is redrawn in place rather than
         * removed and inserted.
         */
        override fun areItemsTheSame(oldItem: Author, newItem: Author): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Author, newItem: Author): Boolean = oldItem == newItem
    }
}
