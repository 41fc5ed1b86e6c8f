/*
 * Handles the notifications switch. It snaps the switch to its new state, logs an analytics event,
 * then saves the choice through the view model's use case in a coroutine.
 */
package com.ixdevia.abookpro.settings

import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import com.ixdevia.abookpro.core.scope.safeLaunch
import com.ixdevia.abookpro.settings.databinding.FragmentSettingsBinding

class NotificationSwitchListener(
    private val binding: FragmentSettingsBinding,
    private val fragment: SettingFragment,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        with(binding) {
            // Skips the thumb animation so the switch shows the new state at once.
            swtNotifications.jumpDrawablesToCurrentState()
            fragment.analyticManager.logEvent("PUSH_NOTIFICATIONS_SWITCHED")
            val viewModel: SettingsViewModel = fragment.viewModel
            val scope = viewModel.viewModelScope
            // Runs in viewModelScope, so the save can outlive the fragment's view. The view
            // model's mutex is handed to safeLaunch.
            scope.safeLaunch(viewModel.mutex) {
                viewModel.setIsNotificationsUseCase.setNotifications(isChecked)
            }
        }
    }
}
