package com.garvedex.abook.presentation.genres.common

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.presentation.genres.GenreClickListener

class CategoriesAdapter(
    var items: ArrayList<Genre>,
    val listener: GenreClickListener,
    private val isTablet: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun updateData(newItems: List<Genre>) {
        // The diff runs before items is replaced. Clearing first would compare against an empty
        // list and turn every row into an insert.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean =
                items[oldPos].id == newItems[newPos].id

            override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean =
                items[oldPos] == newItems[newPos]

            override fun getOldListSize(): Int = items.size
            override fun getNewListSize(): Int = newItems.size

        })
        // The list is changed in place, so the list passed to the constructor changes too.
        items.clear()
        items.addAll(newItems)
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        if (isTablet) CategoriesHolderTablet.create(parent) else CategoriesHolder.create(parent)

    override fun getItemCount() = items.size

    /**
     * Each adapter creates only one holder type, chosen by isTablet, and the matching cast does
     * the binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? CategoriesHolder)?.bind(items[position], listener)
            ?: (holder as? CategoriesHolderTablet)?.bind(items[position], listener)
    }
}
