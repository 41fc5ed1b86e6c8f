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

class CategoriesHolderTablet(
    private val binding: ListItemGenreBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Genre, listener: GenreClickListener) {
        binding.item = item
        // This uses the phone row layout, but clicks go to onTabletClick instead of onClick.
        binding.cvGenreContainer.setOnClickListener {
            listener.onTabletClick(
                genreName = item.name,
                genreId = item.id,
                emptyMessage = it.resources.getString(R.string.search_empty_message)
            )
        }
        // Binds right away so a reused row never shows the previous genre during layout.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup): CategoriesHolderTablet {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.list_item_genre, parent, false
            ) as ListItemGenreBinding

            return CategoriesHolderTablet(binding)
        }
    }
}
