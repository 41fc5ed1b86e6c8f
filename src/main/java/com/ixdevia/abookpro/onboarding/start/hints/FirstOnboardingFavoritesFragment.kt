/*
 * Shows the favorites hint, onboarding step 3, with buttons that lead on to the selections hint or
 * to the start onboarding dialog. Unlike the books hint, it moves no guideline. Its only link to
 * the shared activity-scoped view model is to report its step as the focus position when the view
 * is created.
 */
package com.ixdevia.abookpro.onboarding.start.hints

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.onboarding.databinding.FragmentFirstOnboardingFavoritesBinding
import com.ixdevia.abookpro.onboarding.start.StartOnboardingViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FirstOnboardingFavoritesFragment :
    Hilt_FirstOnboardingFavoritesFragment(R.layout.fragment_first_onboarding_favorites) {

    val onboardingStep: Int = 3

    val navigator by lazy { NavHostFragment.findNavController(this) }

    private val binding by FragmentViewBindingProperty(this, FragmentFirstOnboardingFavoritesBinding::class.java)

    /**
     * Activity-scoped, so the focus position set here is seen by the other hint screens in the
     * same activity.
     */
    private val viewModel: StartOnboardingViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Next goes on to the selections hint (the next tab); skip-all leaves the hints.
        binding.nextButton.setOnClickListener {
            navigator.navigateToFirstOnboardingSelectionsFragment(this@FirstOnboardingFavoritesFragment)
        }
        binding.skipAllButton.setOnClickListener {
            navigator.navigateToStartOnboardingDialog(this@FirstOnboardingFavoritesFragment)
        }
        // Set in onViewCreated, so the focus updates each time the view is created again, such as
        // on return from the back stack.
        viewModel.setFocusPosition(onboardingStep)
    }
}
