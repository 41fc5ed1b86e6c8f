/*
 * Shows a list of achievements in a RecyclerView with two row layouts: items whose current level
 * is above zero use the available layout, and the rest use the unavailable layout. getItemViewType
 * picks the type for each item, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder passes the item to that holder's bind. Both holders send row clicks to the
 * shared callback with the bound item.
 */
package com.ixdevia.abookpro.challenges.achievements.common

import app.profile.genre.AchievementCallback
import app.ui.adapters.AchievementDiffCallback
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.challenges.databinding.AchievementViewholderBinding
import com.ixdevia.abookpro.challenges.databinding.UnavailableAchievementViewholderBinding
import com.ixdevia.abookpro.entities.achievements.Achievement

internal class AchievementListAdapter(
    val callback: AchievementCallback
) : ListAdapter<Achievement, RecyclerView.ViewHolder>(AchievementDiffCallback()) {

    /**
     * Any view type other than the Available ordinal gets the unavailable holder, so this mapping
     * must stay in step with getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        AchievementViewTypes.Available.ordinal -> AvailableViewHolder(
            AchievementViewholderBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.achievement_viewholder, parent, false)
            )
        )
        else -> UnavailableViewHolder(
            UnavailableAchievementViewholderBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.unavailable_achievement_viewholder, parent, false)
            )
        )
    }

    /**
     * submitList lets ListAdapter diff the new list against the current one using the diff
     * callback given to the constructor.
     */
    fun setItems(items: List<Achievement>) = submitList(items)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holder classes extend AchievementViewHolder, so this cast holds for every holder
        // that onCreateViewHolder creates.
        holder as AchievementViewHolder
        holder.bind(getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        // For example, currentLevel 0 gives Unavailable and currentLevel 1 gives Available, and
        // the enum ordinal is the int that RecyclerView stores.
        return (if (getItem(position).currentLevel > 0) AchievementViewTypes.Available else AchievementViewTypes.Unavailable).ordinal
    }

    abstract class AchievementViewHolder(
        val binding: ViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        abstract fun bind(item: Achievement)
    }

    inner class AvailableViewHolder(
        binding: AchievementViewholderBinding
    ) : AchievementViewHolder(binding) {

        private val itemBinding = binding

        override fun bind(item: Achievement) = itemBinding.run {
            root.contentDescription = item.name
            image.imageUrl = item.imageUrl
            tvCurrentLevel.text = item.currentLevel.toString()
            progressBar.progress = item.progress.toInt()
            // The bar is hidden only when progress converts to exactly 100. It is set both ways so
            // that a recycled row does not keep an earlier state.
            progressBar.isGone = item.progress.toInt() == 100
            title.text = item.name
            ivRedIndicator.isVisible = item.levelUpdated
            // The listener is replaced on each bind, so it always reports the item that this row
            // currently shows.
            root.setOnClickListener { callback.achievementClicked(item) }
        }
    }

    inner class UnavailableViewHolder(binding: UnavailableAchievementViewholderBinding) : AchievementViewHolder(binding) {

        private val itemBinding = binding

        override fun bind(item: Achievement) = itemBinding.run {
            title.text = item.name
            val context = root.context
            val fallbackImage = ContextCompat.getDrawable(context, R.drawable.ic_achievement_unavailable)
            image.fallback = fallbackImage
            progressBar.progress = item.progress.toInt()
            image.imageUrl = ""
            progressBar.setIndicatorColor(context.getColor(R.color.unavailable_achievement_progress))
            root.setOnClickListener { callback.achievementClicked(item) }
        }
    }

    enum class AchievementViewTypes {
        Available,
        Unavailable
    }
}
