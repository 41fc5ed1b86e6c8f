/*
 * Shows genres from submitted lists, which ListAdapter diffs off the main thread. Rows are matched
 * by id and rebound only when equals reports a change. Each bound row reports its genre to the
 * listener.
 */
package com.ixdevia.abookpro.genres.view.genre

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixdevia.abookpro.common.databinding.ItemGenreBinding
import com.ixdevia.abookpro.entities.Genre

/**
 * The genres of the catalogue screen: cover and name; a click reports the genre to [listener].
 */
class GenresAdapter(
    private val listener: OnGenreClickListener,
) : ListAdapter<Genre, GenresAdapter.GenreViewHolder>(GenreDiffCallback()) {

    fun interface OnGenreClickListener {
        fun onGenreClick(genre: Genre)
    }

    class GenreDiffCallback : DiffUtil.ItemCallback<Genre>() {
        override fun areItemsTheSame(oldItem: Genre, newItem: Genre) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Genre, newItem: Genre) = oldItem == newItem
    }

    class GenreViewHolder(val binding: ItemGenreBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenreViewHolder {
        /**
         * Inflated against the parent for layout params but not attached; RecyclerView attaches
         * the row itself.
         */
        val binding = ItemGenreBinding.bind(
            LayoutInflater.from(parent.context).inflate(com.ixdevia.abookpro.R.layout.item_genre, parent, false)
        )
        return GenreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GenreViewHolder, position: Int) {
        val genre = getItem(position)
        holder.binding.apply {
            cover.imageUrl = genre.image
            titleText.text = genre.name
            // Both selection views are set to GONE on every bind, so no row in this list shows
            // them.
            selectedIcon.visibility = View.GONE
            selectedBackground.visibility = View.GONE
            // A fresh lambda on each bind captures this position's genre, so a recycled row
            // reports the genre it currently shows.
            root.setOnClickListener { listener.onGenreClick(genre) }
        }
    }
}
