/*
 * Shows the first onboarding hint, for the books tab, and moves a layout guideline so the hint
 * lines up with that tab. The tab positions come from the activity-scoped
 * StartOnboardingViewModel, which the hint screens share. This screen reads the entry at
 * onboardingStep - 1 and turns its x value into a width fraction. It also reports its step as the
 * focus position whenever view state is restored. Its buttons lead on to the search hint or to the
 * start onboarding dialog.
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
import com.ixdevia.abookpro.core.navigation.tryNavigate
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.onboarding.databinding.FragmentFirstOnboardingBooksBinding
import com.ixdevia.abookpro.onboarding.start.StartOnboardingDialog
import com.ixdevia.abookpro.onboarding.start.StartOnboardingViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FirstOnboardingBooksFragment :
    Hilt_FirstOnboardingBooksFragment(R.layout.fragment_first_onboarding_books) {

    /**
     * One-based step number, so step 1 reads index 0 of the positions list.
     */
    val onboardingStep: Int = 1

    val navigator by lazy { NavHostFragment.findNavController(this) }

    private val binding by FragmentViewBindingProperty(this, FragmentFirstOnboardingBooksBinding::class.java)

    /**
     * Scoped to the activity, so every hint fragment in it shares the same positions and focus
     * state.
     */
    private val viewModel: StartOnboardingViewModel by activityViewModels()

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This runs after onViewCreated each time the view is built, with or without a saved
        // bundle, so a rebuilt view sets step 1 as the focus again.
        viewModel.setFocusPosition(onboardingStep)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Next goes on to the search hint (the next tab); skip-all leaves the hints.
        binding.nextButton.setOnClickListener { navigator.tryNavigate(R.id.search_fragment) }
        binding.skipAllButton.setOnClickListener {
            navigator.navigateToStartOnboardingDialog(this@FirstOnboardingBooksFragment)
        }

        // Null emissions are dropped, so nothing is laid out until positions exist.
        val items = viewModel.itemsFlow.filterNotNull()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the fragment falls below STARTED and restarts from the latest
            // list when it starts again; collectLatest cancels work for an older list once a newer
            // one arrives.
            this@FirstOnboardingBooksFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                items.collectLatest { positions ->
                    // Busy-waits until the fragment's view exists.
                    while (this@FirstOnboardingBooksFragment.view == null) {}

                    // Throws if the list holds fewer than onboardingStep entries.
                    val currentItem = positions[onboardingStep - 1]
                    val genreId = currentItem.x.toInt()
                    // Converts the item's position into a guideline fraction.
                    val genrePosition = StartOnboardingDialog.toWidthFraction(requireContext(), genreId)
                    // The guideline is nullable in the binding, so a layout without it skips the
                    // update.
                    binding.booksGuideline?.setGuidelinePercent(genrePosition)
                }
            }
        }
    }
}
