/*
 * Shows one of two screens chosen by screenType. START shows the start title, a description filled
 * with the view model's remoteIntValue, and a single start button. Any other type shows the end
 * texts, month and year purchase buttons, and the payment note. The purchase buttons log an
 * analytics event and call buyMonth or buyYear. Prices come from the subscriptions flow, and a
 * SuccessEvent on uiState dismisses the dialog. The view model is built for PREMIUM through an
 * assisted factory, and saveTrialOpening runs each time the view is created.
 */
package com.ixdevia.abookpro.subscriptions.dialogs.trial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsManager
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.billing.sku.SubscriptionType
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.subscriptions.databinding.DialogTrialBottomSheetBinding
import com.ixdevia.abookpro.subscriptions.dialogs.subscriptions.BuySubscriptionsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The server-granted trial: START tells the user the trial has begun (for the remote
 * trial_period_days_value days), END offers the premium subscription once the server says the
 * trial is over. Shares BuySubscriptionsViewModel with the upsell dialogs.
 */
@AndroidEntryPoint
class TrialBottomSheetDialog : Hilt_TrialBottomSheetDialog() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var viewModelFactory: BuySubscriptionsViewModel.BuySubscriptionsViewModelFactory

    /**
     * Set by the caller before show(); not saved, so a recreated dialog is dismissed.
     */
    internal var screenType = TrialScreenType.START

    private val binding by FragmentViewBindingProperty(this, DialogTrialBottomSheetBinding::class.java)

    internal val viewModel: BuySubscriptionsViewModel by viewModels {
        // arguments is passed as is and may be null, unlike the limit-increased dialogs, which
        // fall back to an empty Bundle.
        AssistedViewModelFactory(this, { viewModelFactory.create(SubscriptionType.PREMIUM) }, arguments)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Closes rather than rebuilding when restored from saved state.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * The layout is inflated here, because the base is built without a layout id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_trial_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // screenType is read once per view creation, so changing it while the view exists does not
        // switch the screen.
        val isStart = screenType == TrialScreenType.START
        with(binding) {
            if (isStart) {
                title.text = getString(R.string.trial_start_title)
                description.text = getString(R.string.trial_start_description, viewModel.remoteIntValue)
            } else {
                title.text = getString(R.string.trial_end_title)
                description.text = getString(R.string.trial_end_description)
            }
            // The visibility flags are paired: START shows only btnStart, and the end screen shows
            // only the two price buttons and the payment note.
            btnStart.isVisible = isStart
            subscribePerMonth.isVisible = !isStart
            subscribePerYear.isVisible = !isStart
            tvPaymentDescription.isVisible = !isStart

            // btnStart and close both just dismiss.
            btnStart.setOnClickListener { dismiss() }
            close.setOnClickListener { dismiss() }
            subscribePerMonth.setOnClickListener {
                // Both price buttons log the same event name, so month and year taps are not told
                // apart in analytics.
                analyticsManager.logEvent("SUBSCRIBE_IN_TRIAL_DIALOG")
                viewModel.buyMonth()
            }
            subscribePerYear.setOnClickListener {
                analyticsManager.logEvent("SUBSCRIBE_IN_TRIAL_DIALOG")
                viewModel.buyYear()
            }
        }
        // The dialog counts as opened once it is shown, so the start dialog is not offered again.
        viewModel.saveTrialOpening()

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.subscriptions.collectLatest {
                    // Both buttons are set from the same emission: month from it.month.price and
                    // year from it.year.price.
                    binding.subscribePerMonth.text = getString(R.string.price_month, it.month.price)
                    binding.subscribePerYear.text = getString(R.string.price_year, it.year.price)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest {
                    // Only SuccessEvent reacts; any other purchase event leaves the dialog open.
                    if (it == BuySubscriptionsViewModel.PurchaseEvent.SuccessEvent) dismiss()
                }
            }
        }
    }

    companion object {
        const val TAG = "TrialBottomSheetDialog"
    }
}
