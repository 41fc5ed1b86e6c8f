/*
 * Shows one challenge-history row: create inflates the row and keeps the click callback, and bind
 * hands the entity to the data binding, points the card click at that entity, then picks the
 * status icon from reportStatus.
 */
package com.garvedex.abook.featurechallenge.presentation.common.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.ChallengeHistoryEntity
import com.garvedex.abook.featurechallenge.R
import com.garvedex.abook.featurechallenge.databinding.ItemChallengeHistoryBinding

class HistoryViewHolder private constructor(
    view: View,
    private val onItemClick: (ChallengeHistoryEntity) -> Unit
) :
    RecyclerView.ViewHolder(view) {

    private val binding = ItemChallengeHistoryBinding.bind(itemView)

    /**
     * No executePendingBindings call is made here, so the data expressions apply on a later
     * binding pass, while the listener and the status icon below are set at once.
     */
    fun bind(data: ChallengeHistoryEntity) {
        binding.run {
            this.data = data
            // The listener captures this call's data, so rebinding a recycled holder replaces it
            // with the new entity.
            this.genreCard.setOnClickListener { onItemClick(data) }
        }
        // Only statuses 1 and 10 set an icon; any other value clears the image view.
        when (data.reportStatus) {
            // The drawable is loaded through the row's own context, so it follows that context's
            // theme and resources.
            1 -> binding.imageViewWinStatus.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_win_challenge_cup
                )
            )
            10 -> binding.imageViewWinStatus.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_lose_challenge
                )
            )
            else -> binding.imageViewWinStatus.setImageDrawable(null)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onItemClick: (ChallengeHistoryEntity) -> Unit
        ): HistoryViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_challenge_history, parent, false)
            return HistoryViewHolder(view, onItemClick)
        }
    }
}
