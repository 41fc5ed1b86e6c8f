package com.ixdevia.abookpro.onboarding.start.hints

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.info.ContentActionClickListener
import com.ixdevia.abookpro.bookinfo.info.FragmentActionClickListener
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.onboarding.databinding.FragmentFirstOnboardingFavoritesBinding
import com.ixdevia.abookpro.onboarding.start.StartOnboardingViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FirstOnboardingFavoritesFragment :
    OnboardingHintsTooltipBaseFragment(R.layout.fragment_first_onboarding_favorites) {

    /**
     * One-based step number sent to the shared view model as the focus position.
     */
    val onboardingStep: Int = 3

    val navigator by lazy { NavHostFragment.findNavController(this) }

    private val binding by FragmentViewBindingProperty(this, FragmentFirstOnboardingFavoritesBinding::class.java)

    private val viewModel: StartOnboardingViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.nextButton.setOnClickListener(ContentActionClickListener(this, 5))
        binding.skipAllButton.setOnClickListener(FragmentActionClickListener(3, this))
        // Runs on every view creation, so a rebuilt view moves the focus back to step 3.
        viewModel.setFocusPosition(onboardingStep)
    }
}
