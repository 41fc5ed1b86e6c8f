/*
 * Shows a subscription purchase dialog whose texts and image depend on subscriptionType, and whose
 * month and year buttons call into a BuySubscriptionsViewModel built through the injected assisted
 * factory. The view model is created lazily on first use, and subscriptionType is passed in at
 * that moment. Prices flow the other way: while the view is at least STARTED, each subscriptions
 * emission rewrites both button labels.
 */
package com.ixdevia.abookpro.subscriptions.dialogs.subscriptions

import android.os.Bundle
import android.view.View
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsManager
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.billing.sku.SubscriptionType
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.subscriptions.databinding.DialogSubscriptionsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.text.toSpanned

@AndroidEntryPoint
class BuySubscriptionsDialog : BSubscriptionsDialog(0) {
	
	//----------------------------------------------------------------------------------------------
	@Inject
	lateinit var factory: BuySubscriptionsViewModel.BuySubscriptionsViewModelFactory
	
	@Inject
	lateinit var analyticManager: AnalyticsManager
	private val binding by FragmentViewBindingProperty(this, DialogSubscriptionsBinding::class.java)
	/**
	 * Read when the view model is first created, so any other value must be set before viewModel
	 * is first touched; it also picks the texts in onViewCreated.
	 */
	override var subscriptionType = SubscriptionType.DISABLE_ADS
	//----------------------------------------------------------------------------------------------
	
	
	internal val viewModel by viewModels<BuySubscriptionsViewModel> {
		// Without fragment arguments the handle starts from Bundle.EMPTY, so it holds only
		// restored state.
		AssistedViewModelFactory(this, initializer = {
			factory.create(subscriptionType)
		}, arguments ?: Bundle.EMPTY)
	}
	//----------------------------------------------------------------------------------------------
	
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Only on recreation from saved state; a fresh dialog skips loadSelection.
		if (savedInstanceState != null) {
			loadSelection()
		}
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Types other than PREMIUM and DISABLE_ADS leave title, description and image untouched.
		when (subscriptionType) {
			SubscriptionType.PREMIUM -> {
				binding.run {
					title.text =
						getString(R.string.buy_premium_dialog_title)
					
					description.text = getString(
						R.string.buy_premium_dialog_description
					).toSpanned()
					image.setImageDrawable(
						ContextCompat.getDrawable(requireContext(), R.drawable.ic_premium)
					)
				}
			}
			
			SubscriptionType.DISABLE_ADS -> {
				binding.run {
					title.text = getString(
						R.string.ad_dialog_title
					)
					description.text = getString(
						R.string.ad_dialog_description
					).toSpanned()
					image.setImageDrawable(
						ContextCompat.getDrawable(requireContext(), R.drawable.ic_cup_of_tea)
					)
				}
			}
			
			else -> {
			}
		}
		binding.buyYear.setOnClickListener {
			viewModel.buyYear()
		}
		binding.buyYear.setOnClickListener {
			viewModel.buyYear()
		}
		binding.buyMonth.setOnClickListener {
			viewModel.buyMonth()
		}
		
		viewLifecycleOwner.lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				// collectLatest cancels a label update still running when a newer price pair
				// arrives; repeatOnLifecycle stops collecting below STARTED and restarts on
				// return.
				viewModel.subscriptions.collectLatest {
					// Wait until the fragment's view exists
					while (view == null) {
					}
					binding.run {
						buyMonth.text = getString(R.string.price_month, it.month.price)
						buyYear.text = getString(R.string.price_year, it.year.price)
					}
				}
			}
		}
	}
	
	@StyleRes
	override fun getTheme(): Int = R.style.AbookDialogFragmentStyle
	
	companion object
}
