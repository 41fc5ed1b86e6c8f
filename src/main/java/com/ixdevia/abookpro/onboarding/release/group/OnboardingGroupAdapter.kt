/*
 * Shows onboarding groups in a RecyclerView, each row holding a group's icon as a left-hand
 * drawable next to its title text. ListAdapter compares each newly submitted list with the
 * previous one using DiffCallback and updates only the rows that differ. onCreateViewHolder
 * inflates and binds the row layout, and onBindViewHolder fills that row from the item at the
 * position.
 */
package com.ixdevia.abookpro.onboarding.release.group

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.onboarding.databinding.ItemOnboardingGroupBinding
import com.ixdevia.abookpro.onboarding.release.pages.OnboardingGroup

class OnboardingGroupAdapter :
    ListAdapter<OnboardingGroup, RecyclerView.ViewHolder>(
        DiffCallback()
    ) {

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = getItem(position) as OnboardingGroup
        // The cast holds because onCreateViewHolder creates only this adapter's ViewHolder.
        with((holder as ViewHolder).binding) {
            // The icon goes in the left slot at its intrinsic size, and the top, right and bottom
            // slots are cleared.
            text.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(root.context, item.iconId),
                null,
                null,
                null
            )
            text.text = root.context.getString(item.title)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        return ViewHolder(ItemOnboardingGroupBinding.bind(inflater.inflate(R.layout.item_onboarding_group, parent, false)))
    }

    inner class ViewHolder(
        val binding: ItemOnboardingGroupBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback :
        DiffUtil.ItemCallback<OnboardingGroup>() {

        override fun areContentsTheSame(
            oldItem: OnboardingGroup,
            newItem: OnboardingGroup
        ): Boolean {
            return newItem == oldItem
        }

        override fun areItemsTheSame(
            oldItem: OnboardingGroup,
            newItem: OnboardingGroup
        ): Boolean {
            // The title resource id is the row identity. If only the icon changes, the row is
            // rebound in place. Two groups with the same title are treated as the same row.
            return newItem.title == oldItem.title
        }
    }
}
