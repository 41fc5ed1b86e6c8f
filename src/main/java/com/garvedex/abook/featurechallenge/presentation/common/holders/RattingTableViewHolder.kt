/*
 * Fills one rating-table row from a profile-statistics entity and a flag for whether the row is
 * the viewer's own, and writes a rank number into the position text.
 */
package com.garvedex.abook.featurechallenge.presentation.common.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.ProfileStatisticsEntity
import com.garvedex.abook.featurechallenge.R
import com.garvedex.abook.featurechallenge.databinding.ItemChallengeStatisticBinding

class RattingTableViewHolder private constructor(view: View) :
    RecyclerView.ViewHolder(view) {

    private val binding = ItemChallengeStatisticBinding.bind(itemView)

    fun bind(data: ProfileStatisticsEntity, isMyView: Boolean) {
        binding.run {
            this.data = data
            this.isMyView = isMyView
            // The rank shown is adapterPosition plus 2, so the holder at position 0 reads 2; with
            // no position adapterPosition is -1, which prints 1.
            binding.textViewPosition.text = "${adapterPosition + 2}"
        }
    }

    companion object {
        fun create(parent: ViewGroup): RattingTableViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_challenge_statistic, parent, false)
            return RattingTableViewHolder(view)
        }
    }
}
