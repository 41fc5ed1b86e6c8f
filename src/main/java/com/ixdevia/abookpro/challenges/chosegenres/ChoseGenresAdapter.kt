/*
 * Shows Genre items in a RecyclerView, each with its image, its name and a selection overlay that
 * appears only when the genre's isActive flag is true. GenreDiffCallback diffs each submitted
 * list. Rows are matched by id and rebound when the Genre objects are not equal, so a copy with a
 * flipped isActive flag redraws just that row. Taps are passed to the callback. The adapter keeps
 * no selection state of its own.
 */
package com.ixdevia.abookpro.challenges.chosegenres

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixdevia.abookpro.common.databinding.ItemGenreBinding
import com.ixdevia.abookpro.entities.Genre

internal class ChoseGenresAdapter(
    callback: ChoseGenresDialog,
): ListAdapter<Genre, ChoseGenresAdapter.GenreViewHolder>(
    GenreDiffCallback()
) {

    /**
     * The dialog given to the constructor must implement GenreClickListener for this assignment to
     * compile.
     */
    internal val callback: GenreClickListener = callback

    fun interface GenreClickListener {
        fun onGenreClick(genre: Genre)
    }

    class GenreDiffCallback: DiffUtil.ItemCallback<Genre>() {
        override fun areContentsTheSame(oldItem: Genre, newItem: Genre): Boolean {
            return newItem == oldItem
        }

        /**
         * Because rows are matched by id, a copy that differs only in isActive counts as the same
         * row. DiffUtil then asks areContentsTheSame whether to rebind it.
         */
        override fun areItemsTheSame(oldItem: Genre, newItem: Genre): Boolean {
            return oldItem.id == newItem.id
        }
    }

    class GenreViewHolder(
        val binding: ItemGenreBinding,
    ): RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenreViewHolder {
        // The parent must be a RecyclerView, or this cast throws.
        val binding = ItemGenreBinding.inflateWithParent(
            LayoutInflater.from(parent.context),
            parent as RecyclerView
        )
        return GenreViewHolder(
            binding = binding
        )
    }

    override fun onBindViewHolder(holder: GenreViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.cover.imageUrl = item.image
        binding.titleText.text = item.name
        // Both overlay views follow the same flag, so the background and icon always appear or
        // disappear together.
        binding.selectedBackground.visibility = if (item.isActive) View.VISIBLE else View.GONE
        binding.selectedIcon.visibility = if (item.isActive) View.VISIBLE else View.GONE
        // The listener is replaced on every bind and captures that bind's item, so a recycled
        // holder reports the genre it currently shows.
        binding.root.setOnClickListener {
            callback.onGenreClick(item)
        }
    }
}
