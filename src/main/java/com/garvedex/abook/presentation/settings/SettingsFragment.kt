/*
 * Settings screen that binds its view model to the layout, seeds the theme and orientation
 * switches from shared settings and follows view model LiveData for the notifications switch,
 * sign-out and the subscription row. Toggling a switch reports an event, stores the new value in a
 * coroutine tied to the fragment's lifecycle, then recreates the host activity. Toolbar buttons
 * are hidden on resume and the right one shown again when the view is torn down.
 */
package com.garvedex.abook.presentation.settings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.core.utils.visible
import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.feedback.common.dialogs.DefaultDialog
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.FragmentSettingsBinding
import com.garvedex.core.presentation.fragment.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {
    override val viewModelModule: Kodein.Module = SettingViewModelModule.get(this)
    override val viewModel: SettingsContract.ViewModel by instance()
    private val appSharedSettings: AppSharedSettings by instance()
    private val toolbarListener: ToolbarListener by instance()

    override fun viewCreated(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        toolbarListener.setTitle(getString(R.string.settings))

        // Only the first emitted state is applied to the notifications switch
        var globalSwitchNotificationInited = false
        viewModel.showState.observe(viewLifecycleOwner, Observer {
            if (!globalSwitchNotificationInited) {
                globalSwitchNotificationInited = true
                binding.swNotifications.apply {
                    isChecked = it
                    // Skips the thumb animation so the switch appears already in its state when it
                    // becomes visible.
                    jumpDrawablesToCurrentState()
                    visibility = View.VISIBLE
                }

            }
        })

        with(binding) {
            llDisableAd.visible(appSharedSettings.adsFlag)
            // The checked state is set before the listener is attached, so seeding it does not
            // report an event or recreate the activity.
            swTheme.isChecked = appSharedSettings.isDarkTheme
            swTheme.setOnCheckedChangeListener { _, checked ->
                this@SettingsFragment.viewModel.reportEvent("THEME_SWITCHED")
                lifecycleScope.launch {
                    appSharedSettings.updateDarkThemeState(checked)
                    // lifecycleScope cancels this coroutine if the fragment is destroyed during
                    // the 230 ms wait, and activity is null once detached, so recreate is then
                    // skipped.
                    delay(230)
                    activity?.recreate()
                }
            }
            // Seeded before its listener for the same reason as the theme switch.
            swUiOrientation.isChecked = appSharedSettings.isNeedUseVerticalUI
            swUiOrientation.setOnCheckedChangeListener { _, checked ->
                this@SettingsFragment.viewModel.reportEvent("ORIENTATION_SWITCHED")
                lifecycleScope.launch {
                    appSharedSettings.updateIsNeedUseVerticalUI(checked)
                    delay(230)
                    activity?.recreate()
                }
            }
        }
        observe()

        binding.deleteAccount.setOnClickListener {
            DefaultDialog.showContent(
                context,
                R.string.delete_account,
                R.string.delete_acount_dialog_description,
                R.string.delete
            ) {
                // Runs only inside the lambda handed to the dialog, not directly on the click.
                viewModel.deleteAccount()
            }
        }
    }

    private fun observe() = with(viewModel) {
        isSignOutSuccess.observe(viewLifecycleOwner, Observer {
            // A false value leaves the avatar unchanged.
            if (it) {
                toolbarListener.resetProfileAvatar()
            }
        })
        showDisableSubscribes.observe(viewLifecycleOwner, Observer {
            // GONE also removes the row from layout, not just from view.
            binding.disableSubscription.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    override fun onResume() {
        super.onResume()
        toolbarListener.showToolbar()
        toolbarListener.showHideLeftButton(false)
        toolbarListener.showHideRightButton(false)
    }

    override fun onDestroyView() {
        // Shows the right button again, undoing the hide done in onResume.
        toolbarListener.showHideRightButton(true)
        super.onDestroyView()
    }
}
