/*
 * Draws one search result row and reports taps through a Callback. The sealed base holds the
 * callback, and the adapter picks a subclass from the item's kind. Person rows show a name, an
 * author or reader icon and a plural book count, while book rows fill a custom book view and load
 * a cover with Glide. Each bind registers the click listeners again so they carry the current
 * item's id.
 */
package com.garvedex.abook.presentation.search.detail.common.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garvedex.abook.domain.entity.search.SearchResult
import com.garvedex.abook.domain.entity.search.SearchType
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ListItemSearchBookBinding
import com.garvedex.abook.presentation.main.databinding.ListItemSearchPersonBinding

sealed class SearchViewHolder(view: View, protected val callback: Callback) :
    RecyclerView.ViewHolder(view) {

    abstract fun bind(item: SearchResult)

    class PersonViewHolder(
        private val view: ListItemSearchPersonBinding,
        callback: Callback
    ) : SearchViewHolder(view.root, callback) {

        // Casts to the person form, and any other result throws ClassCastException, so the adapter
        // must only send people here.
        override fun bind(item: SearchResult) {
            bind(item as SearchResult.SearchPerson)
        }

        private fun bind(item: SearchResult.SearchPerson) {
            view.name.text = item.name

            // Types other than authors and readers leave the icon as it was.
            when (item.type) {
                SearchType.AUTHORS -> {
                    view.icon.setImageResource(R.drawable.ic_author)
                }
                SearchType.READERS -> {
                    view.icon.setImageResource(R.drawable.ic_reader)
                }
                else -> {
                }
            }
            // The count both picks the plural form and fills the placeholder; for example, 1
            // selects the singular text.
            view.bookCount.text = itemView.context.resources.getQuantityString(
                R.plurals.book_count,
                item.booksCount,
                item.booksCount
            )

            view.root.setOnClickListener {
                callback.onPersonClick(item.id, item.name)
            }
        }

        companion object {
            fun create(parent: ViewGroup, callback: Callback): PersonViewHolder {
                val binding = ListItemSearchPersonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return PersonViewHolder(binding, callback)
            }
        }
    }

    class BookViewHolder(private val view: ListItemSearchBookBinding, callback: Callback) :
        SearchViewHolder(view.root, callback) {

        /**
         * These are set once when the holder is created, and bind never changes them.
         */
        init {
            view.book.bvState = 1
            view.book.bvSelected = false
        }

        override fun bind(item: SearchResult) {
            bind(item as SearchResult.SearchBook)
        }

        private fun bind(item: SearchResult.SearchBook) {
            // Only the first author and the first reader are shown, and each is null when its list
            // is empty.
            view.book.bvAuthorName = item.authors.firstOrNull()?.name
            view.book.bvTitle = item.title
            view.book.bvFavorite = item.isFavorite
            view.book.bvTimeInMillis = item.totalTime
            view.book.bvReaderName = item.readers.firstOrNull()?.name
            setupImage(item.image)

            view.book.setOnClickListener {
                callback.onBookClick(item.id)
            }
            // Passes the toggled state on together with this row's book id.
            view.book.setOnFavoriteClick { isFavorite ->
                callback.setFavoriteState(item.id, isFavorite)
            }
        }

        private fun setupImage(url: String?) {
            // Loading into the same ImageView replaces any request left over from the row's
            // previous item.
            Glide.with(view.root.context)
                .load(url)
                .into(view.book.image)
        }

        companion object {
            fun create(parent: ViewGroup, callback: Callback): BookViewHolder {
                val binding = ListItemSearchBookBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return BookViewHolder(binding, callback)
            }
        }
    }

    interface Callback {
        /**
         * Receives the id of an author or a reader, whichever the row shows.
         */
        fun onPersonClick(authorId: Long, name: String)
        fun onBookClick(book: Long)
        fun setFavoriteState(bookId: Long, isFavorite: Boolean)
    }
}
