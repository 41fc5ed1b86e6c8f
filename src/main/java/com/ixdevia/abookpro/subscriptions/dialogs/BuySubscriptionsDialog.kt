/*
 * Shows a purchase dialog for the subscription type given in the navigation arguments, setting its
 * title, description and image for premium or ad removal. Any other type keeps the texts and image
 * of the layout. A view model built for that type exposes a flow of the selected month and year
 * offers, and their prices fill the two buy buttons. Each buy button logs an analytics event, then
 * asks the view model to buy that period, while close dismisses the dialog.
 */
package com.ixdevia.abookpro.subscriptions.dialogs

import app.analytics.AnalyticsManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.billing.sku.SubscriptionType
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.subscriptions.databinding.DialogSubscriptionsBinding
import com.ixdevia.abookpro.subscriptions.dialogs.subscriptions.AssistedViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BuySubscriptionsDialog : Hilt_BuySubscriptionsDialog(R.layout.dialog_subscriptions) {
    private val binding by FragmentViewBindingProperty(this, DialogSubscriptionsBinding::class.java)
    private val args: BuySubscriptionsDialogArgs by navArgs()

    @Inject
    lateinit var factory: BuySubscriptionsViewModel.Factory

    @Inject
    lateinit var analyticManager: AnalyticsManager

    // The view model is built by the assisted factory from the subscription type passed in the arguments.
    private val viewModel: BuySubscriptionsViewModel by viewModels {
        // The fragment's arguments go to the factory as its default state, with an empty bundle
        // when none are set.
        AssistedViewModelFactory(this, { factory.create(args.type) }, arguments ?: Bundle.EMPTY)
    }

    override fun getTheme(): Int = R.style.AbookDialogFragmentStyle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        when (args.type) {
            SubscriptionType.PREMIUM -> {
                binding.title.text = getString(R.string.buy_premium_dialog_title)
                binding.description.text = getString(R.string.buy_premium_description)
                binding.image.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_premium))
            }
            SubscriptionType.DISABLE_ADS -> {
                binding.title.text = getString(R.string.ad_dialog_title)
                binding.description.text = getString(R.string.ad_dialog_description)
                binding.image.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cup_of_tea))
            }
            else -> {
            }
        }

        binding.close.setOnClickListener { dismiss() }
        binding.buyYear.setOnClickListener { onBuyYearClicked() }
        binding.buyMonth.setOnClickListener { onBuyMonthClicked() }

        // Collection suspends whenever the fragment is below the started state and resumes on
        // restart.
        val state = viewModel.selectedItems
        lifecycleScope.launchWhenStarted {
            state.collect {
                // Each emission rewrites both button labels, putting the offer prices into the
                // formatted strings.
                binding.buyMonth.text = getString(R.string.price_month, it.month.price)
                binding.buyYear.text = getString(R.string.price_year, it.year.price)
            }
        }
    }

    private fun onBuyMonthClicked() {
        // Month and year purchases log the same event name, so the event alone does not show which
        // period was chosen.
        analyticManager.logEvent("SUBSCRIBE_IN_DIALOG")
        viewModel.buyMonth()
    }

    private fun onBuyYearClicked() {
        analyticManager.logEvent("SUBSCRIBE_IN_DIALOG")
        viewModel.buyYear()
    }
}
