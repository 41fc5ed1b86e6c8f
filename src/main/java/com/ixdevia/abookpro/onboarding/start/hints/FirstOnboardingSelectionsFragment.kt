/*
 * Shows the selections hint page and lines up a layout guideline with the item this step points
 * at. While the view is at least STARTED, each non-null item list from the activity-scoped view
 * model is read at index step - 1. That item's x is turned into a width fraction by
 * StartOnboardingDialog.toWidthFraction and applied to selectionsGuideline.
 */
package com.ixdevia.abookpro.onboarding.start.hints

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.player.PlayerClickListener
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.onboarding.databinding.FragmentFirstOnboardingSelectionsBinding
import com.ixdevia.abookpro.onboarding.start.StartOnboardingDialog
import com.ixdevia.abookpro.onboarding.start.StartOnboardingViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class FirstOnboardingSelectionsFragment : Hilt_FirstOnboardingSelectionsFragment(R.layout.fragment_first_onboarding_selections) {
    internal val navigator by lazy { NavHostFragment.findNavController(this) }

    private val viewModel by activityViewModels<StartOnboardingViewModel>()
    private val binding: FragmentFirstOnboardingSelectionsBinding by FragmentViewBindingProperty(
        this,
        FragmentFirstOnboardingSelectionsBinding::class.java
    )

    /**
     * One-based step number. A value of 4 reads list[3], so the list must hold at least four items
     * or the lookup throws.
     */
    private val step = 4

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Next opens the settings hint; skip leaves the hints.
        binding.nextButton.setOnClickListener(PlayerClickListener(5, this))
        binding.skipAllButton.setOnClickListener {
            navigator.navigateToStartOnboardingDialog(this@FirstOnboardingSelectionsFragment)
        }

        val items = viewModel.itemsFlow.filterNotNull()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and starts again on return, so the guideline is
            // recomputed from the latest list.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops work on an older list once a newer one arrives.
                items.collectLatest { list ->
                    // Wait until the fragment's view is available
                    while (this@FirstOnboardingSelectionsFragment.view == null) {
                    }
                    // Truncates toward zero, so an x of 312.7 gives 312.
                    val position = list[step - 1].x.toInt()
                    val percent = StartOnboardingDialog.toWidthFraction(requireContext(), position)
                    binding.selectionsGuideline.setGuidelinePercent(percent)
                }
            }
        }

        // Runs once per view creation, after the collector has been launched.
        viewModel.setFocusPosition(step)
    }
}
