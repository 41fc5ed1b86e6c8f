/*
 * Shows the onboarding start screen. The first Start tap navigates to the favourite-genre chooser
 * and then replaces the button's listener, so later taps go to BookInfoActionClickListener instead
 * of opening the chooser again. The terms text gets link movement so that links inside it respond
 * to taps.
 */
package com.ixdevia.abookpro.onboarding.start

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.info.BookInfoActionClickListener
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.onboarding.databinding.FragmentStartOnboardingBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StartOnboardingFragment : Hilt_StartOnboardingFragment(R.layout.fragment_start_onboarding) {

    /**
     * Lazy, so the nav controller is first looked up on a tap, after the fragment is attached
     * inside its navigation host.
     */
    internal val navigator by lazy { NavHostFragment.findNavController(this) }
    private val binding by FragmentViewBindingProperty(this, FragmentStartOnboardingBinding::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.startButton.setOnClickListener {
            navigator.navigate(StartOnboardingFragmentDirections.chooseFavoriteGenres())
            // Back from the chooser (closed, or its save failed), Start goes on to the hints: the profile hint first
            binding.startButton.setOnClickListener(BookInfoActionClickListener(this, 5))
        }
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()
    }
}
