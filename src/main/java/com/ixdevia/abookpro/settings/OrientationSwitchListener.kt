/*
 * Handles the orientation switch. It snaps the switch drawable, logs an analytics event, then
 * saves the portrait setting in a coroutine on the view model scope.
 */
package com.ixdevia.abookpro.settings

import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import com.ixdevia.abookpro.settings.databinding.FragmentSettingsBinding
import kotlinx.coroutines.launch

class OrientationSwitchListener(
    private val binding: FragmentSettingsBinding,
    private val fragment: SettingFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        with(binding) {
            swtOrientation.jumpDrawablesToCurrentState()
            fragment.analyticManager.logEvent("ORIENTATION_SWITCHED")
            val viewModel = fragment.viewModel

            // Uses a plain launch with no mutex. The captured isChecked is the value saved, even
            // if the switch changes again.
            viewModel.viewModelScope.launch {
                viewModel.setIsPortraitOrientationUseCase.setPortraitOrientation(isChecked)
            }
        }
    }
}
