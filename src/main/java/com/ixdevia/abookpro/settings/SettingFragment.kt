/*
 * Runs the settings screen: when the view is created it wires the click and switch listeners, then
 * four coroutines copy view-model flows onto switches and buttons. The notification, orientation
 * and login-state flows are collected only while the view is at least STARTED, but subscription
 * state is collected for the whole view lifecycle. The logout and delete-account actions open
 * confirmation dialogs, and their positive button launches a view-model call in the view model's
 * own scope. Paywall buttons navigate to a dialog destination with a tagged model, and onStart and
 * onStop show and hide the shared toolbar.
 */
package com.ixdevia.abookpro.settings

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.billing.BillingManager
import com.ixdevia.abookpro.core.dialogs.AppDialogs
import com.ixdevia.abookpro.core.dialogs.ClickActions
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.settings.databinding.FragmentSettingsBinding
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import device.DeviceUtils
import toolbar.ToolbarListener
import app.analytics.AnalyticsManager
import com.ixdevia.abookpro.bookinfo.info.BookInfoMainClickListener
import com.ixdevia.abookpro.challenges.profile.ClickActionListener
import com.ixdevia.abookpro.core.fragment.openUrl

@AndroidEntryPoint
class SettingFragment : Hilt_SettingFragment(R.layout.fragment_settings) {
    @Inject
    lateinit var toolbarListener: ToolbarListener

    @Inject
    lateinit var analyticManager: AnalyticsManager

    private val binding by FragmentViewBindingProperty(this, FragmentSettingsBinding::class.java)
    /**
     * The factory lambda reads the lateinit fields factory and billingManager, so viewModel must
     * not be touched before Hilt has injected them. A missing arguments bundle is replaced with
     * Bundle.EMPTY.
     */
    internal val viewModel: SettingsViewModel by viewModels {
        AssistedViewModelFactory(this, { factory.create(billingManager) }, arguments ?: Bundle.EMPTY)
    }

    @Inject
    lateinit var factory: SettingsViewModel.Factory

    @Inject
    lateinit var billingManager: BillingManager

    /**
     * Resolved on first use, which is a paywall button click, so by then the fragment must sit
     * inside a NavHostFragment.
     */
    private val navigator by lazy { NavHostFragment.findNavController(this) }
    override fun onStart() {
        super.onStart()

        toolbarListener.apply {
            // Runs on every start, so the title and toolbar come back each time the screen starts
            // again after onStop has hidden them.
            setToolbarTitle(getString(R.string.settings_toolbar_title))
            showToolbar()
        }
    }

    override fun onStop() {
        super.onStop()
        // This pairs with showToolbar() in onStart, so the toolbar stays hidden while this screen is
        // stopped.
        toolbarListener.hideToolbar()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding.apply {
            // Only the row's visibility depends on device support; the orientation switch listener
            // below is attached either way.
            btnOrientation.isVisible =
                DeviceUtils.supportsOrientationChange(
                    requireContext(),
                )
            // The notification and orientation collectors rebuild these same listener types after
            // each programmatic update, so any change to the listener arguments must be made in
            // both places.
            swtNotifications.setOnCheckedChangeListener(NotificationSwitchListener(this, this@SettingFragment))
            swtOrientation.setOnCheckedChangeListener(OrientationSwitchListener(this, this@SettingFragment))
            btnExit.setOnClickListener {
                onLogoutClick(this@SettingFragment)
            }
            btnDeleteAccount.setOnClickListener {
                onDeleteAccountClick(this@SettingFragment)
            }
            btnShare.setOnClickListener(ClickActionListener(this@SettingFragment, 4))
            btnRateTheApp.setOnClickListener(BookInfoMainClickListener(this@SettingFragment, 7))
            btnPutAwaySubs.setOnClickListener {
                // Both paywall buttons use the same destination and differ only in the analytics
                // tag packed into the bundle.
                navigator.navigate(
                    R.id.action_roatMain_to_paywallDialog,
                    paywallBundle(PaywallModel(analyticsTag = PaywallAnalyticsTag.SUBSCRIPTION_DRAWER)),
                )
            }
            btnPutAwayAdv.setOnClickListener {
                navigator.navigate(
                    R.id.action_roatMain_to_paywallDialog,
                    paywallBundle(PaywallModel(analyticsTag = PaywallAnalyticsTag.AD_FREE_DRAWER)),
                )
            }
            btnCopyrightViolated.setOnClickListener {
                openUrl(getString(R.string.violation_url))
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.notifications.collect { isActive ->
                    // Busy-waits until the fragment view exists
                    while (view == null) {
                    }
                    binding.apply {
                        // Clearing the listener first means that setting isChecked from the flow
                        // does not invoke NotificationSwitchListener. Only user taps reach it.
                        swtNotifications.setOnCheckedChangeListener(null)
                        swtNotifications.isChecked = isActive
                        swtNotifications.setOnCheckedChangeListener(NotificationSwitchListener(this, this@SettingFragment))
                        // The description is reversed from the state: isActive true picks the
                        // off_notification string and false picks the on_notification string.
                        swtNotifications.contentDescription =
                            if (isActive) {
                                getString(R.string.off_notification_content_description)
                            } else {
                                getString(R.string.on_notification_content_description)
                            }
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.portraitOrientation.collect { isPortrait ->
                    while (view == null) {
                    }
                    // Same detach, set, reattach order as the notification switch, so a flow value
                    // is not fed back through OrientationSwitchListener.
                    binding.swtOrientation.setOnCheckedChangeListener(null)
                    binding.swtOrientation.isChecked = isPortrait
                    binding.swtOrientation.setOnCheckedChangeListener(OrientationSwitchListener(binding, this@SettingFragment))
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.profileState.collect { userIsLoggedIn ->
                    while (view == null) {
                    }
                    binding.apply {
                        // Both account buttons share one visibility, so a logged-out state hides
                        // logout and delete together.
                        btnExit.isVisible = userIsLoggedIn
                        btnDeleteAccount.isVisible = userIsLoggedIn
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The pair is destructured as (isAdsExcluded, adsLoading). For (true, false) only
            // btnPutAwaySubs shows, for (false, false) only btnPutAwayAdv shows, and whenever
            // adsLoading is true both are hidden.
            combine(
                viewModel.subscriptionStatus,
                viewModel.subscriptionsFlow,
            ) { status, subscriptionStatus ->
                status to subscriptionStatus
            }.collect { (isAdsExcluded, adsLoading) ->
                binding.apply {
                    btnPutAwaySubs.isVisible = isAdsExcluded && !adsLoading
                    btnPutAwayAdv.isVisible = !(isAdsExcluded || adsLoading)
                }
            }
        }
    }

    companion object {
        /**
         * The context cast succeeds only while the fragment is attached with Hilt's
         * FragmentContextWrapper context. Logout runs in viewModelScope, so it continues after the
         * dialog and the fragment view are gone, until the view model is cleared.
         */
        internal fun onLogoutClick(fragment: SettingFragment) {
            AppDialogs.showClickDialog(
                fragment.parentFragmentManager,
                fragment.context as ViewComponentManager.FragmentContextWrapper,
                title = fragment.getString(R.string.exit),
                description = fragment.getString(R.string.profile_logout_dialog_description),
                clickActions =
                    ClickActions(
                        onPositiveClickText = fragment.getString(R.string.yes),
                        onPositiveClickAction = {
                            fragment.viewModel.viewModelScope.launch { fragment.viewModel.logout() }
                        },
                        onNegativeClickText = fragment.getString(R.string.cancel),
                    ),
            )
        }

        /**
         * Mirrors onLogoutClick with the same cast requirement, but the positive action launches
         * deleteAccount in viewModelScope.
         */
        private fun onDeleteAccountClick(fragment: SettingFragment) {
            AppDialogs.showClickDialog(
                fragment.parentFragmentManager,
                fragment.context as ViewComponentManager.FragmentContextWrapper,
                title = fragment.getString(R.string.delete_account),
                description = fragment.getString(R.string.dialog_description_delete_account),
                clickActions =
                    ClickActions(
                        onPositiveClickText = fragment.getString(R.string.delete),
                        onPositiveClickAction = {
                            fragment.viewModel.viewModelScope.launch { fragment.viewModel.deleteAccount() }
                        },
                        onNegativeClickText = fragment.getString(R.string.cancel),
                    ),
            )
        }
    }
}
