/*
 * Shows the prices of two subscription products in a dialog and starts a subscription when the
 * user taps one. The Kodein module binds a view model factory and a provider for
 * AdDialogViewModel. The lazy viewModel asks that factory for the fragment-scoped instance. Once
 * the view exists, the close button is wired and the billing manager's SKU map is observed. Each
 * emission rewrites the two buttons' labels and click handlers for the ids it contains.
 */
package com.garvedex.abook.presentation.addialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.anjlab.android.iab.v3.SkuDetails
import com.garvedex.abook.core.presentation.coreFragment.BaseDialogFragment
import com.garvedex.abook.core.presentation.viewModel.ViewModelFactory
import com.garvedex.abook.featurechallenge.R
import com.garvedex.abook.presentation.BillingManager.PurchaseId
import com.garvedex.abook.presentation.main.databinding.DialogAdBinding
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

class AdDialogFragment : BaseDialogFragment<DialogAdBinding>() {

    /**
     * The module is named after this class's simple name.
     */
    override val kodeinModule: Kodein.Module = Kodein.Module(this::class.java.simpleName) {

        bind<ViewModelProvider.Factory>() with singleton {
            ViewModelFactory(kodein.direct)
        }

        bind<ViewModel>("AdDialogViewModel") with provider {
            // Both constructor arguments, a BillingManager and an Analytics, are resolved from the
            // surrounding Kodein graph.
            AdDialogViewModel(instance(), instance())
        }
    }

    private val viewModel: AdDialogViewModel by lazy {
        direct.instance<ViewModelProvider.Factory>().run {
            // ViewModelProvider scoped to this fragment returns the same instance across
            // configuration changes, so billing state is not rebuilt on rotation.
            ViewModelProvider(this@AdDialogFragment, this).get(AdDialogViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        addObservers()
    }

    private fun initListeners() {
        // Allowing state loss avoids an IllegalStateException if the tap lands after the
        // fragment's state was saved.
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
    }

    private fun addObservers() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so no
        // stale binding is touched.
        viewModel.getSubscribers().observe(viewLifecycleOwner, Observer { renderSubscribes(it) })
    }

    private fun renderSubscribes(subscribes: Map<String, SkuDetails>) {
        // Keys other than the two known ids are ignored. If an id is absent, its button keeps its
        // layout text and gets no click handler.
        subscribes.forEach {
            when {
                it.key == PurchaseId.DONATE_MONTH.id -> renderMonthSubscribe(it.value)
                // The DISABLE_ADS product is the one labelled with the yearly price.
                it.key == PurchaseId.DISABLE_ADS.id -> renderYearSubscribe(it.value)
            }
        }
    }

    private fun renderMonthSubscribe(skuDetails: SkuDetails) {
        binding.subscribePerMonth.apply {
            text = getString(R.string.formatted_price_month, skuDetails.priceText)
            setOnClickListener { viewModel.subscribe(PurchaseId.DONATE_MONTH) }
        }
    }

    private fun renderYearSubscribe(skuDetails: SkuDetails) {
        binding.subscribePerYear.apply {
            text = getString(R.string.formatted_price_year, skuDetails.priceText)
            setOnClickListener { viewModel.subscribe(PurchaseId.DISABLE_ADS) }
        }
    }

    companion object {
        const val TAG = "ad_dialog"
        fun newInstance(): AdDialogFragment {
            return AdDialogFragment()
        }
    }
}
