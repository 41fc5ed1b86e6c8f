package com.garvedex.abook.featurechallenge.presentation.common.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.featurechallenge.R
import com.garvedex.abook.featurechallenge.databinding.ListItemCategoryGenreBinding

class GenreViewHolder private constructor(view: View, private val onItemClick: (Genre) -> Unit) :
    RecyclerView.ViewHolder(view) {

    private val binding = ListItemCategoryGenreBinding.bind(itemView)

    fun bind(genre: Genre, isSelected: Boolean) {
        binding.run {
            this.genre = genre
            this.isSelected = isSelected
            // The listener is set again on every bind, so a click reports the genre now shown in
            // this row, not an earlier one.
            this.genreCard.setOnClickListener { onItemClick(genre) }
            // Applies the binding now rather than on the next frame, so a reused row never briefly
            // shows the prior genre.
            executePendingBindings()
        }
    }

    companion object {
        fun create(parent: ViewGroup, onItemClick: (Genre) -> Unit): GenreViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_category_genre, parent, false)
            return GenreViewHolder(view, onItemClick)
        }
    }
}
