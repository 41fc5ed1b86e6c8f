/*
 * Shows rows of genre statistics. Each setStatisticsList call replaces the whole list and redraws
 * every row. Holders report taps through onGenreClick, which receives a String rather than the
 * Genre.
 */
package com.garvedex.abook.featurechallenge.presentation.common.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.featurechallenge.presentation.common.holders.StatisticsViewHolder

class StatisticsAdapter(
    private val onGenreClick: (String) -> Unit
) : RecyclerView.Adapter<StatisticsViewHolder>() {
    private val statistics = mutableListOf<Genre>()

    /**
     * There is no diffing, so every visible row rebinds even when the data is unchanged.
     */
    fun setStatisticsList(statisticsList: List<Genre>) {
        statistics.clear()
        statistics.addAll(statisticsList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = statistics.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatisticsViewHolder {
        return StatisticsViewHolder.create(parent, onGenreClick)
    }

    override fun onBindViewHolder(holder: StatisticsViewHolder, position: Int) {
        holder.bind(statistics[position])
    }
}
