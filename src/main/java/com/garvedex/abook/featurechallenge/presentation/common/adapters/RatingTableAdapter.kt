/*
 * Shows a rating table of profile statistics and highlights the row whose id equals profileId. It
 * tracks that row's holder as it enters and leaves the window, stores its position and notifies
 * HolderAttachListener. This lets a screen react while the user's own row is on or off screen.
 */
package com.garvedex.abook.featurechallenge.presentation.common.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garvedex.abook.domain.entity.ProfileStatisticsEntity
import com.garvedex.abook.featurechallenge.presentation.common.holders.RattingTableViewHolder

class RatingTableAdapter(
    var profileId: Long?,
    private val holderAttachListener: HolderAttachListener
) : RecyclerView.Adapter<RattingTableViewHolder>() {

    private val statistics = mutableListOf<ProfileStatisticsEntity>()
    /**
     * Position of the user's row as of its latest attach; detaching does not reset it.
     */
    var myAdapterPosition: Int? = null

    fun setStatisticsList(statisticsList: List<ProfileStatisticsEntity>) {
        statistics.clear()
        statistics.addAll(statisticsList)
        notifyDataSetChanged()
    }

    override fun onViewAttachedToWindow(holder: RattingTableViewHolder) {
        super.onViewAttachedToWindow(holder)
        val id = statistics[holder.adapterPosition].id
        if (id == profileId) {
            myAdapterPosition = holder.adapterPosition
            holderAttachListener.onAttachHolder(holder)
        }
    }

    /**
     * The range check covers a holder whose adapter position is RecyclerView.NO_POSITION (-1) or
     * lies outside a list that was just replaced.
     */
    override fun onViewDetachedFromWindow(holder: RattingTableViewHolder) {
        val position = holder.adapterPosition
        if (position in statistics.indices && statistics[position].id == profileId) {
            holderAttachListener.onDetachHolder()
        }
        super.onViewDetachedFromWindow(holder)
    }

    override fun getItemCount() = statistics.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RattingTableViewHolder {
        return RattingTableViewHolder.create(parent)
    }

    /**
     * The highlight flag is recomputed on every bind, so a change to profileId affects only rows
     * bound afterwards.
     */
    override fun onBindViewHolder(holder: RattingTableViewHolder, position: Int) {
        val item = statistics[position]
        val id = statistics[position].id
        holder.bind(item, id == profileId)
    }

    interface HolderAttachListener {

        fun onAttachHolder(holder: RattingTableViewHolder)

        fun onDetachHolder()

    }
}
