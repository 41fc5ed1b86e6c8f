package com.garvedex.abook.presentation.genres.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.presentation.genres.GenreClickListener
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ListItemGenreBinding

class CategoriesHolder(
    private val binding: ListItemGenreBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Genre, listener: GenreClickListener) {
        binding.item = item
        // The listener is set again on every bind, so a recycled row reports the genre it now
        // shows.
        binding.cvGenreContainer.setOnClickListener {
            listener.onClick(
                genreName = item.name,
                genreId = item.id,
                emptyMessage = it.resources.getString(R.string.search_empty_message)
            )
        }
        // Applies the item at once, so the row has its data before RecyclerView measures it.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup): CategoriesHolder {
            // The layout is not attached here because RecyclerView adds the row itself. The cast
            // relies on list_item_genre generating ListItemGenreBinding.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.list_item_genre, parent, false
            ) as ListItemGenreBinding

            return CategoriesHolder(binding)
        }
    }
}
