/*
 * Lists reader search results, showing at most five rows, each with a name, a reader icon and a
 * book count. It uses the same row layout and id-based diffing as the author list, but clicks call
 * onReaderClick with the whole item.
 */
package com.garvedex.abook.presentation.search.all.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.search.SearchResult
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ListItemSearchPersonBinding

class SearchReadersAdapter(private val callback: Callback) :
    ListAdapter<SearchResult.SearchPerson, SearchReadersAdapter.ViewHolder>(DiffCallback) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = ListItemSearchPersonBinding.inflate(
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
    // With 8 results this returns 5, and with 4 it returns super.getItemCount(), which is the list
    // size, 4.
    return if (currentList.size > 5) 5 else super.getItemCount()
  }

  inner class ViewHolder(
      private val view: ListItemSearchPersonBinding
  ) : RecyclerView.ViewHolder(view.root) {

    fun bind(item: SearchResult.SearchPerson) {
      view.apply {
        name.text = item.name
        icon.setImageResource(R.drawable.ic_reader)
        // Rebinding replaces the listener, so a recycled row reports the reader it now shows.
        root.setOnClickListener { callback.onReaderClick(item) }
        // booksCount selects the plural form and is passed again as its format argument.
        bookCount.text = itemView.context.resources.getQuantityString(
            R.plurals.book_count,
            item.booksCount,
            item.booksCount
        )
      }
    }
  }

  interface Callback {
    fun onReaderClick(reader: SearchResult.SearchPerson)
  }

  object DiffCallback : DiffUtil.ItemCallback<SearchResult.SearchPerson>() {

    override fun areItemsTheSame(
        oldItem: SearchResult.SearchPerson,
        newItem: SearchResult.SearchPerson
    ): Boolean {
      // Matching ids mark the same reader, so a changed count updates the row in place.
      return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: SearchResult.SearchPerson,
        newItem: SearchResult.SearchPerson
    ): Boolean = oldItem == newItem
  }
}
