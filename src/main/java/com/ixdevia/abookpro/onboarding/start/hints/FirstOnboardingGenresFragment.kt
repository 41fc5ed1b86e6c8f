/*
 * Shows the genres step of the onboarding hints: next moves on to the books step and skip-all
 * hands off to the start onboarding dialog. While the fragment is started, it collects non-null
 * item lists from the activity-shared view model, lines up a guideline with one item's x position,
 * and reports its focus position back to that view model.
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
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.core.navigation.safeNavigate
import com.ixdevia.abookpro.onboarding.databinding.FragmentFirstOnboardingGenresBinding
import com.ixdevia.abookpro.onboarding.start.StartOnboardingDialog
import com.ixdevia.abookpro.onboarding.start.StartOnboardingViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FirstOnboardingGenresFragment :
    Hilt_FirstOnboardingGenresFragment(R.layout.fragment_first_onboarding_genres) {

    /**
     * Also serves as the focus position sent to the view model. With 2, the guideline follows
     * list[1], the second item, so each list must hold at least two items.
     */
    private val genreLimit: Int = 2

    private val navigator by lazy {
        NavHostFragment.findNavController(this@FirstOnboardingGenresFragment)
    }

    private val binding by FragmentViewBindingProperty(this, FragmentFirstOnboardingGenresBinding::class.java)

    /**
     * Scoped to the host activity, so fragments in that activity share one instance and its items.
     */
    private val viewModel by activityViewModels<StartOnboardingViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            nextButton.setOnClickListener {
                navigator?.safeNavigate(FirstOnboardingGenresFragmentDirections.actionFirstOnboardingGenresFragment2ToFirstOnboardingBooksFragment3(), null)
            }
            skipAllButton.setOnClickListener {
                navigator.navigateToStartOnboardingDialog(this@FirstOnboardingGenresFragment)
            }
        }

        val items = viewModel.itemsFlow.filterNotNull()
        viewLifecycleOwner.lifecycleScope.launch {
            this@FirstOnboardingGenresFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels the block for an older list once a newer one arrives, so
                // only the newest list places the guideline.
                items.collectLatest { list ->
                    // Spins until the fragment's view exists.
                    while (this@FirstOnboardingGenresFragment.view == null) {
                    }

                    // Moves the guideline to the focused genre.
                    val goalGenre = list[genreLimit - 1]
                    val context = requireContext()
                    // The item's x is truncated to an Int before it is turned into the guideline's
                    // width fraction.
                    val fraction = StartOnboardingDialog.toWidthFraction(
                        context,
                        goalGenre.x.toInt()
                    )
                    binding.genresGuideline.setGuidelinePercent(fraction)
                }
            }
        }
        // Runs right after the collector is launched, without waiting for any list to be
        // collected.
        viewModel.setFocusPosition(genreLimit)
    }
}
