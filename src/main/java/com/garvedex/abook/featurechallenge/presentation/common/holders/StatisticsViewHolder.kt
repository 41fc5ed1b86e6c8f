/*
 * Renders one per-genre statistic row: bind sets the genre on the data binding, fills the caption
 * from the genre_statistic string, and makes the container send the genre's name to the click
 * callback.
 */
package com.garvedex.abook.featurechallenge.presentation.common.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.featurechallenge.R
import com.garvedex.abook.featurechallenge.databinding.LayoutProfileStatisticItemBinding

class StatisticsViewHolder private constructor(
    view: View,
    private val onGenreClick: (name: String) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val binding = LayoutProfileStatisticItemBinding.bind(itemView)

    fun bind(statistics: Genre) {
        binding.statistics = statistics
        // Format arguments go in order winCount then count, so 3 wins out of 7 passes 3 and 7.
        binding.staticGenreChartText.text = itemView.resources.getString(
            R.string.genre_statistic,
            statistics.winCount,
            statistics.count
        )
        binding.viewContainer.setOnClickListener { onGenreClick(statistics.name) }
    }

    companion object {
        fun create(parent: ViewGroup, onGenreClick: (name: String) -> Unit): StatisticsViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_profile_statistic_item, parent, false)
            return StatisticsViewHolder(view, onGenreClick)
        }
    }
}
