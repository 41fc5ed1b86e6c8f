/*
 * Shows the profile step of the onboarding hints and wires its two buttons: next navigates to the
 * genres step through safeNavigate, and skip-all hands off to the start onboarding dialog through
 * the fragment's navigator. Unlike the genres step, it reads nothing from its view model.
 */
package com.ixdevia.abookpro.onboarding.start.hints

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.core.navigation.safeNavigate
import com.ixdevia.abookpro.onboarding.databinding.FragmentFirstOnboardingProfileBinding
import com.ixdevia.abookpro.onboarding.start.StartOnboardingViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FirstOnboardingProfileFragment :
    Hilt_FirstOnboardingProfileFragment(R.layout.fragment_first_onboarding_profile) {

    /**
     * Internal rather than private, so other code in the module can reach it. It is resolved
     * lazily on first use, which here is a click once the fragment is attached.
     */
    internal val navigator by lazy {
        NavHostFragment.findNavController(this@FirstOnboardingProfileFragment)
    }
    private val binding by FragmentViewBindingProperty(this, FragmentFirstOnboardingProfileBinding::class.java)

    private val viewModel by activityViewModels<StartOnboardingViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            nextButton.setOnClickListener {
                navigator?.safeNavigate(FirstOnboardingProfileFragmentDirections.actionFirstOnboardingProfileFragment3ToFirstOnboardingGenresFragment2(), null)
            }
            skipAllButton.setOnClickListener {
                navigator.navigateToStartOnboardingDialog(this@FirstOnboardingProfileFragment)
            }
        }
    }
}
