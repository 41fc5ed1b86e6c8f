/*
 * Shows three fixed profile counters in a RecyclerView, one row per Type constant. The row count
 * never depends on data: update stores a profile and rebinds every row, and each bind reads its
 * count from whatever profile is held at that moment.
 */
package com.ixdevia.abookpro.challenges.profile.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.challenges.databinding.ItemStatisticBinding
import com.ixdevia.abookpro.core.view.hide
import com.ixdevia.abookpro.core.view.show
import com.ixdevia.abookpro.entities.Profile

internal class StatisticAdapter : RecyclerView.Adapter<StatisticAdapter.StatisticViewHolder>() {

    /**
     * Declaration order is row order: position 0 is READING, 1 is FAVORITE, 2 is LOADED, so
     * reordering these constants moves the rows.
     */
    enum class Type {
        READING,
        FAVORITE,
        LOADED
    }

    /**
     * Null until update runs; rows bound before then show "0" for every counter.
     */
    var profile: Profile? = null

    /**
     * Every row is refreshed because any of the three counts may have changed.
     */
    fun update(profile: Profile) {
        this.profile = profile
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatisticViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_statistic, parent, false)
            .let { ItemStatisticBinding.bind(it) }
            .let { StatisticViewHolder(it) }
    }

    override fun getItemCount(): Int = Type.values().size

    override fun onBindViewHolder(holder: StatisticViewHolder, position: Int) {
        val type = Type.values()[position]

        val title: String
        val count: String

        when (type) {
            Type.FAVORITE -> {
                title = holder.itemView.context.getString(R.string.profile_header_favorite)
                count = profile?.favoriteCountAsString ?: "0"
                // Only the middle row, FAVORITE, shows both divider lines; the other rows hide
                // them explicitly because a recycled holder may still show them from an earlier
                // bind.
                holder.binding.lineLeft.show()
                holder.binding.lineRight.show()
            }
            Type.READING -> {
                title = holder.itemView.context.getString(R.string.profile_header_reading)
                count = profile?.readingCountAsString ?: "0"
                holder.binding.lineLeft.hide()
                holder.binding.lineRight.hide()
            }
            Type.LOADED -> {
                title = holder.itemView.context.getString(R.string.profile_header_loaded)
                count = profile?.loadedCountAsString ?: "0"
                holder.binding.lineLeft.hide()
                holder.binding.lineRight.hide()
            }
            else -> {
                title = ""
                count = ""
            }
        }

        holder.binding.counter.text = count
        holder.binding.title.text = title
    }

    inner class StatisticViewHolder(val binding: ItemStatisticBinding): RecyclerView.ViewHolder(binding.root)
}
