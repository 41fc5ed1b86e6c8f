/*
 * Shows one onboarding step whose guideline follows the horizontal position of this step's item,
 * read from a view model shared with the activity. On view creation it wires the close button,
 * then collects the items flow while the view is at least STARTED. Last, it passes its step number
 * to setFocusPosition.
 */
package com.ixdevia.abookpro.onboarding.start.hints

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.onboarding.databinding.FragmentFirstOnboardingSettingsBinding
import com.ixdevia.abookpro.onboarding.start.StartOnboardingDialog
import com.ixdevia.abookpro.onboarding.start.StartOnboardingViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class FirstOnboardingSettingsFragment :
    Hilt_FirstOnboardingSettingsFragment(R.layout.fragment_first_onboarding_settings) {
    private val binding by FragmentViewBindingProperty(this, FragmentFirstOnboardingSettingsBinding::class.java)

    private val viewModel: StartOnboardingViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.closeButton.setOnClickListener(
            com.ixdevia.abookpro.bookinfo.dialogs.FragmentClickListener(
                2,
                this
            )
        )

        viewModel.itemsFlow.filterNotNull().let { flow ->
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection stops below STARTED and restarts when the view returns to it, and
                // collectLatest cancels an unfinished update when a newer list arrives.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    flow.collectLatest {
                        // wait until the fragment is attached
                        while (context == null) {

                        }
                        // Step is 1-based, so step 5 reads index 4, and a list with fewer than
                        // five items throws.
                        val genreItem = it[step - 1]

                        val position = genreItem.x.toInt()

                        // The item's position, truncated to Int, becomes a width fraction for
                        // setGuidelinePercent.
                        val guidelinePercent = StartOnboardingDialog.toWidthFraction(
                            requireContext(),
                            position
                        )
                        binding.settingsGuideline.setGuidelinePercent(guidelinePercent)
                    }
                }
            }
        }

        viewModel.setFocusPosition(step)
    }

    private val step = 5
}
