/*
 * Shows one onboarding hint page and connects its two buttons to navigation. The nav controller is
 * looked up lazily on the first button press. The next button goes to the favourites hint by
 * destination id through tryNavigate. The skip-all button passes this fragment to
 * navigateToStartOnboardingDialog.
 */
package com.ixdevia.abookpro.onboarding.start.hints

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.navigation.tryNavigate
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.onboarding.databinding.FragmentFirstOnboardingProfileBinding
import com.ixdevia.abookpro.onboarding.start.StartOnboardingViewModel

/**
 * Onboarding hint page. Its buttons either advance to the favourites hint or leave the hints for
 * the start dialog.
 */
class FirstOnboardingSearchFragment : Hilt_FirstOnboardingSearchFragment(R.layout.fragment_first_onboarding_search) {
    internal val navigator by lazy { NavHostFragment.findNavController(this) }

    /**
     * Scoped to the host activity, so this page shares one StartOnboardingViewModel instance with
     * any other fragment of that activity that asks for it.
     */
    private val viewModel by activityViewModels<StartOnboardingViewModel>()
    private val binding: FragmentFirstOnboardingProfileBinding by FragmentViewBindingProperty(
        this,
        FragmentFirstOnboardingProfileBinding::class.java
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.nextButton.setOnClickListener {
            navigator.tryNavigate(R.id.firstOnboardingFavoritesFragment)
        }
        binding.skipAllButton.setOnClickListener {
            navigator.navigateToStartOnboardingDialog(this@FirstOnboardingSearchFragment)
        }
    }
}
