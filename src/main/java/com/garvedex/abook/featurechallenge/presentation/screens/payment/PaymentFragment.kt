/*
 * Shows subscription prices and a watch-an-ad option, and passes the user's choices to the view
 * model. Each time the price list emits, any SKU whose productId matches the month or year billing
 * constant gets its price written on that button and a click handler that starts a subscription
 * for that product. Other SKUs are skipped. The ad button shows a container and asks for an ad,
 * and onAdsReward hides the container again.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.payment

import android.os.Bundle

import com.garvedex.abook.core.utils.gone
import com.garvedex.abook.core.utils.visible
import com.garvedex.abook.featurechallenge.BillingConstants
import com.garvedex.abook.featurechallenge.R
import com.garvedex.abook.featurechallenge.base.BaseABookFragment
import com.garvedex.abook.featurechallenge.databinding.FragmentPaymentBinding

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class PaymentFragment : BaseABookFragment<FragmentPaymentBinding>() {


    companion object {
        fun newInstance() = PaymentFragment()
    }

    override val viewModelModule: Kodein.Module = PaymentViewModelModule.get(this)

    override val viewModel: PaymentContract.ViewModel by instance()

    override fun viewCreated(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

        binding.btnAds.setOnClickListener {
            binding.relativeLayoutAdShowContainer.visible()
            viewModel.showAds()
        }


        // initAds runs again on every emission with an empty callback, so its load result is never
        // used here.
        viewModel.receivePriceList()?.observe(viewLifecycleOwner, { skuList ->
            viewModel.initAds { }
            skuList.forEach { sku ->
                when(sku.productId) {
                    // The comparison uses the constant's toString, so that text must be exactly
                    // the store's product id or the button keeps its default label and handler.
                    BillingConstants.CHALLENGE_MONTH.toString() -> binding.btnPayMonth.apply {
                        text = getString(R.string.formatted_price_month, sku.priceText)

                        setOnClickListener {
                            viewModel.onSubscribeClick(sku.productId)
                        }

                    }
                    BillingConstants.CHALLENGE_YEAR.toString() -> binding.btnPayYear.apply {
                        text = getString(R.string.formatted_price_year, sku.priceText)
                        setOnClickListener {
                            viewModel.onSubscribeClick(sku.productId)
                        }
                    }
                }
            }

        })
    }

    fun onAdsReward(rewarded: Boolean) {
        binding.relativeLayoutAdShowContainer.gone()
        // Only a granted reward counts as payment. An unrewarded ad just hides the container.
        if(rewarded) viewModel.onPaymentAproved()
    }

}
