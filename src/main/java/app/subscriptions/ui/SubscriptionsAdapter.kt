/*
 * Renders subscription offers or error entries in a RecyclerView through a ListAdapter, which
 * diffs each submitted list with SubscriptionDiffCallback. Each row inflates item_subscription and
 * binds through ItemSubscriptionBinding. A Subscription row shows its title, description, icon and
 * two price buttons, and each button reports its monthly or yearly product id to the
 * SubscriptionActionListener. An Error row shows its message and description and hides both
 * buttons.
 */
package app.subscriptions.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.billing.sku.SubscriptionItem
import com.ixdevia.abookpro.subscriptions.databinding.ItemSubscriptionBinding

internal class SubscriptionsAdapter(internal val callback: SubscriptionActionListener) :
    ListAdapter<SubscriptionsAdapter.SubscriptionListItem, SubscriptionsAdapter.SubscriptionViewHolder>(
        SubscriptionDiffCallback.DIFF_CALLBACK
    ) {

    /**
     * Both branches set the buttons' visibility because a recycled holder may last have shown the
     * other kind of row.
     */
    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        if (item is SubscriptionListItem.Subscription) {
            val sub = item.subscription
            binding.title.text = sub.title
            binding.description.text = sub.description
            binding.subscribePerMonth.visibility = View.VISIBLE
            binding.subscribePerYear.visibility = View.VISIBLE
            // The icon is placed on the start side, which is left in left-to-right layouts and
            // right in right-to-left ones, at its intrinsic size.
            binding.description.setCompoundDrawablesRelativeWithIntrinsicBounds(sub.icon, null, null, null)
            // The price strings are format resources, and the month and year prices fill their
            // arguments.
            binding.subscribePerMonth.text =
                binding.root.context.getString(R.string.price_month, sub.month.price)
            binding.subscribePerYear.text =
                binding.root.context.getString(R.string.price_year, sub.year.price)

            // The listeners are reassigned on every bind, so a reused holder reports the ids of
            // the item it now shows.
            binding.subscribePerMonth.setOnClickListener { callback.onSubscribe(sub.month.id) }
            binding.subscribePerYear.setOnClickListener { callback.onSubscribe(sub.year.id) }

        } else if (item is SubscriptionListItem.Error) {

            binding.title.text = item.message
            binding.description.text = item.description
            binding.subscribePerMonth.visibility = View.GONE
            binding.subscribePerYear.visibility = View.GONE
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubscriptionViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_subscription,
            parent,
            false
        )

        val binding = ItemSubscriptionBinding.bind(rootView)
        return SubscriptionViewHolder(binding)
    }

    inner class SubscriptionViewHolder(val binding: ItemSubscriptionBinding) :
        RecyclerView.ViewHolder(binding.root)


    class SubscriptionDiffCallback : DiffUtil.ItemCallback<SubscriptionListItem>() {

        /**
         * Identity is full data-class equality, so an Error matches an older one only when both
         * its message and description are equal.
         */
        override fun areItemsTheSame(
            oldItem: SubscriptionListItem,
            newItem: SubscriptionListItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: SubscriptionListItem,
            newItem: SubscriptionListItem
        ): Boolean {
            // The when needs no else branch because it covers both sealed subclasses, and adding a
            // subclass will not compile here until it is handled.
            return when (oldItem) {
                is SubscriptionListItem.Error -> {
                    if (newItem !is SubscriptionListItem.Error) {
                        false
                    } else {
                        newItem.description == oldItem.description
                    }
                }

                is SubscriptionListItem.Subscription -> {
                    // Subscriptions match on the ordinal of their type alone, so two items of the
                    // same type count as unchanged even if their prices or titles differ.
                    newItem is SubscriptionListItem.Subscription && oldItem.subscription.type.ordinal == newItem.subscription.type.ordinal
                }

            }
        }

        companion object {
            /**
             * This single shared instance is handed to the ListAdapter constructor.
             */
            internal val DIFF_CALLBACK: SubscriptionDiffCallback = SubscriptionDiffCallback()
        }
    }

    /**
     * The sealed type limits rows to these two cases, which lets the binding and diffing code
     * branch on them exhaustively.
     */
    internal sealed class SubscriptionListItem {
        data class Subscription(val subscription: SubscriptionItem) :
            SubscriptionListItem()

        data class Error(val message: String, val description: String) : SubscriptionListItem()
    }

    interface SubscriptionActionListener {
        fun onSubscribe(productId: String)
    }

}
