package com.garvedex.abook.featurechallenge.presentation.common.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.featurechallenge.presentation.common.holders.GenreViewHolder

/**
 * Keeps the shown genres and the selected subset; selection is matched with equals, not by id.
 */
class GenresAdapter(private val onGenreClick: (Genre) -> Unit) : RecyclerView.Adapter<GenreViewHolder>() {
    private val genres = mutableListOf<Genre>()
    private val selectedGenres = mutableListOf<Genre>()

    /**
     * Replaces the list but keeps the current selection, and redraws every row.
     */
    fun setProfileGenres(genresList: List<Genre>) {
        genres.clear()
        genres.addAll(genresList)
        notifyDataSetChanged()
    }

    fun setGenres(items: List<Genre>, selectedItems: List<Genre>) {
        val diffCallback = object : DiffUtil.Callback() {
            override fun getOldListSize() = genres.size

            override fun getNewListSize() = items.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return genres[oldItemPosition].id == items[newItemPosition].id
            }

            // A row also counts as changed when its selection flipped, so it is rebound with the
            // new selected look.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = genres[oldItemPosition]
                val newItem = items[newItemPosition]
                return oldItem == newItem &&
                        if (selectedGenres.contains(oldItem)) {
                            selectedItems.contains(oldItem)
                        } else {
                            !selectedItems.contains(oldItem)
                        }
            }
        }
        // The diff must be computed before the lists are replaced; swapping first would compare
        // the new list with itself.
        val result = DiffUtil.calculateDiff(diffCallback)

        genres.clear()
        genres.addAll(items)
        selectedGenres.clear()
        selectedGenres.addAll(selectedItems)
        // Dispatched after both lists are updated so rebinding reads the new data.
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = genres.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenreViewHolder {
        return GenreViewHolder.create(parent, onGenreClick)
    }

    override fun onBindViewHolder(holder: GenreViewHolder, position: Int) {
        val value = genres[position]
        holder.bind(value, selectedGenres.contains(value))
    }
}
