/*
 * Lists book search results, showing at most three, each drawn by a custom book view in the row
 * layout. Results arrive through submitList, DiffCallback pairs rows by id, and bind copies title,
 * first author, first reader, favourite flag, time and cover into the view. Book and favourite
 * clicks go back to Callback by book id.
 */
package com.garvedex.abook.presentation.search.all.common

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garvedex.abook.domain.entity.search.SearchResult
import com.garvedex.abook.presentation.main.databinding.ListItemSearchBookBinding

class SearchBooksAdapter(private val callback: Callback) :
    ListAdapter<SearchResult.SearchBook, SearchBooksAdapter.ViewHolder>(DiffCallback) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = ListItemSearchBookBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  override fun getItemCount(): Int {
    // The cap limits displayed rows only, while currentList keeps all results: 7 results show 3
    // rows and 2 results show 2.
    return if (currentList.size > 3) 3 else super.getItemCount()
  }

  inner class ViewHolder(
      private val view: ListItemSearchBookBinding
  ) : RecyclerView.ViewHolder(view.root) {

    /**
     * These settings do not depend on the item, so they are applied once per holder instead of on
     * every bind.
     */
    init {
      view.book.apply {
        setBvState(1)
        setBvSelected(false)
      }
    }

    fun bind(item: SearchResult.SearchBook) {
      view.book.apply {
        // Only the first author is shown, and an empty list passes null.
        setBvAuthorName(item.authors.firstOrNull()?.name)
        setBvTitle(item.title)
        setBvFavorite(item.isFavorite)
        Log.e("test", item.toString())
        setBvTimeInMillis(item.totalTime)
        setBvReaderName(item.readers.firstOrNull()?.name)
        setupImage(item.image)
        setOnClickListener { callback.onBookClick(item.id) }
        // The favourite listener reports the book id together with the boolean that the view hands
        // it.
        setOnFavoriteClick { isFavorite -> callback.onFavoriteClick(item.id, isFavorite) }
      }
    }

    /**
     * Glide loads the cover URL into the view's image, and a new load into the same target
     * replaces a request left over from a recycled row.
     */
    private fun setupImage(url: String) {
      Glide.with(view.book.context)
          .load(url)
          .into(view.book.getImage())
    }
  }

  object DiffCallback : DiffUtil.ItemCallback<SearchResult.SearchBook>() {

    override fun areItemsTheSame(
        oldItem: SearchResult.SearchBook,
        newItem: SearchResult.SearchBook
    ): Boolean {
      return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: SearchResult.SearchBook,
        newItem: SearchResult.SearchBook
    ): Boolean = oldItem == newItem
  }

  interface Callback {
    fun onBookClick(bookId: Long)
    fun onFavoriteClick(bookId: Long, isFavorite: Boolean)
  }
}
