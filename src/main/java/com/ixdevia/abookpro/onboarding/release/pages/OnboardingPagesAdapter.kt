/*
 * Renders a list of onboarding pages as RecyclerView items, each inflated from item_onboarding and
 * bound through its view binding. ListAdapter diffs each submitted list with PageDiffCallback,
 * which matches pages by pageName and redraws any page whose fields differ. Binding reads string
 * and icon resources from the item view's context.
 */
package com.ixdevia.abookpro.onboarding.release.pages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.text.toSpanned
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.onboarding.databinding.ItemOnboardingBinding

class OnboardingPagesAdapter : ListAdapter<OnboardingPage, OnboardingPagesAdapter.PageViewHolder>(
    OnboardingPagesAdapter.PageDiffCallback()
) {
    override fun onBindViewHolder(
        holder: PageViewHolder,
        position: Int
    ) {
        getItem(position).let { model ->
            holder.binding.apply {
                val context = root.context

                // The group's icon becomes the title's leading compound drawable, drawn at its
                // intrinsic size.
                val drawable = ContextCompat.getDrawable(context, model.group.iconId)

                titleText.text = context.getString(model.title).toSpanned()
                titleText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

                descriptionText.text = context.getString(model.description).toSpanned()

                model.imageId?.let {
                    pageImage.setImageResource(it)
                }
                model.lottie?.let {
                    pageLottie.setAnimation(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PageViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_onboarding, parent, false)

        // The view is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        return PageViewHolder(ItemOnboardingBinding.bind(itemView))
    }

    inner class PageViewHolder(val binding: ItemOnboardingBinding) :
        RecyclerView.ViewHolder(binding.root)

    class PageDiffCallback : DiffUtil.ItemCallback<OnboardingPage>() {
        override fun areItemsTheSame(oldItem: OnboardingPage, newItem: OnboardingPage): Boolean {
            // Identity is pageName alone, so two pages with the same name count as one item and
            // DiffUtil then compares their contents.
            return oldItem.pageName == newItem.pageName
        }

        override fun areContentsTheSame(oldItem: OnboardingPage, newItem: OnboardingPage): Boolean {
            // Data-class equality compares every constructor field, so a changed resource id or
            // group triggers a rebind.
            return oldItem == newItem
        }
    }
}
