package com.ixdevia.abookpro.onboarding.start.hints

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.navigation.tryNavigate
import com.ixdevia.abookpro.onboarding.start.StartOnboardingDialog

/** The next hint page: the selections hint. */
fun NavController.navigateToFirstOnboardingSelectionsFragment(fragment: Fragment) {
    tryNavigate(R.id.firstOnboardingSelectionsFragment)
}

/**
 * Leaves the hints for the start onboarding dialog: reports onboarding as not finished under the
 * dialog's TAG on the activity's fragment manager, which closes the dialog (as the hints' click
 * listeners report it).
 */
fun NavController.navigateToStartOnboardingDialog(fragment: Fragment) {
    fragment.requireActivity().supportFragmentManager.setFragmentResult(
        StartOnboardingDialog.TAG,
        bundleOf("ONBOARDING_FINISHED_KEY" to false)
    )
}
