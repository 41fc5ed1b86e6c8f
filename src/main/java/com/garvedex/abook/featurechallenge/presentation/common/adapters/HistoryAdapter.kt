/*
 * Lists challenge history entries and rebuilds every row whenever setHistoryList swaps in a new
 * list. Each holder gets the shared onItemClick callback to report which entry was tapped.
 */
package com.garvedex.abook.featurechallenge.presentation.common.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garvedex.abook.domain.entity.ChallengeHistoryEntity
import com.garvedex.abook.featurechallenge.presentation.common.holders.HistoryViewHolder

class HistoryAdapter(
    private val onItemClick: (ChallengeHistoryEntity) -> Unit
) : RecyclerView.Adapter<HistoryViewHolder>() {
    private val history = mutableListOf<ChallengeHistoryEntity>()

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not shown until the next call.
     */
    fun setHistoryList(historyList: List<ChallengeHistoryEntity>) {
        history.clear()
        history.addAll(historyList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = history.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        return HistoryViewHolder.create(parent, onItemClick)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.bind(history[position])
    }
}
