/*
 * Shows a bottom sheet that offers a subscription of the kind held in subscriptionType. It fills
 * the title, description and image for that kind and sends the buy clicks to the view model. While
 * the view is at least started, it collects purchase events and prices from the view model. A
 * success event closes the sheet, and each price update relabels both buy buttons.
 * subscriptionType must be set before the view model is first used, because the factory reads it
 * only when the view model is created.
 */
package com.ixdevia.abookpro.subscriptions.dialogs.subscriptions

import app.analytics.AnalyticsManager
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.BottomSheetExpander
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.billing.sku.SubscriptionItem
import com.ixdevia.abookpro.billing.sku.SubscriptionType
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.subscriptions.databinding.DialogSubscriptionsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.text.toSpanned

@AndroidEntryPoint
class BuySubscriptionsBottomSheetDialog : Hilt_BuySubscriptionsBottomSheetDialog(R.layout.dialog_subscriptions_bottom_sheet) {

    @Inject
    lateinit var factory: BuySubscriptionsViewModel.BuySubscriptionsViewModelFactory

    @Inject
    lateinit var analyticsTracker: AnalyticsManager

    private val binding by FragmentViewBindingProperty(this, DialogSubscriptionsBinding::class.java)

    /**
     * Defaults to DISABLE_ADS. Set it before the sheet is shown: onViewCreated reads it, and so
     * does the one-time view model creation.
     */
    var subscriptionType = SubscriptionType.DISABLE_ADS

    internal val viewModel: BuySubscriptionsViewModel by viewModels {
        // With no fragment arguments, the factory gets an empty bundle instead of null.
        AssistedViewModelFactory(this, { factory.create(subscriptionType) }, arguments ?: Bundle.EMPTY)
    }

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Any other subscription type leaves the layout's own title, description and image in
            // place.
            when (subscriptionType) {
                SubscriptionType.PREMIUM -> {
                    title.text = getString(R.string.buy_premium_dialog_title)
                    description.text =
                        getString(R.string.buy_premium_dialog_description).toSpanned()
                    image.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_premium,
                        ),
                    )
                }

                SubscriptionType.DISABLE_ADS -> {
                    title.text = getString(R.string.ad_dialog_title)
                    description.text = getString(R.string.ad_dialog_description).toSpanned()
                    image.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_cup_of_tea,
                        ),
                    )
                }

                else -> Unit
            }
        }
        with(binding) {
            close.setOnClickListener { dismiss() }
            buyYear.setOnClickListener {
                viewModel.buyYear()
            }
            buyMonth.setOnClickListener {
                viewModel.buyMonth()
            }
        }

        val events = viewModel.uiState
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on return, so no
            // updates reach a stopped UI.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops the handling of an older state once a newer one arrives.
                events.collectLatest { onEvent(state = it) }
            }
        }

        val subscriptions = viewModel.subscriptions
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                subscriptions.collectLatest { onPriceReceived(it) }
            }
        }

        // Runs after the listeners and collectors are set, so the sheet opens fully expanded and
        // ready to use.
        BottomSheetExpander.expand(this)
    }

    private fun onEvent(state: BuySubscriptionsViewModel.PurchaseEvent) {
        // Ignores events that arrive after the view is gone, since binding and dismiss need a live
        // view.
        if (view == null) return
        when (state) {
            BuySubscriptionsViewModel.PurchaseEvent.ErrorEvent -> {
            }

            BuySubscriptionsViewModel.PurchaseEvent.SuccessEvent -> {
                dismiss()
            }
        }
    }

    private fun onPriceReceived(price: SubscriptionItem) {
        if (view == null) return
        // Each button shows the item's price string inside its own formatted label, monthly and
        // yearly.
        binding.buyMonth.text = getString(R.string.price_month, price.month.price)
        binding.buyYear.text = getString(R.string.price_year, price.year.price)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A restored dialog is not kept
        if (savedInstanceState != null) dismiss()
    }
}
