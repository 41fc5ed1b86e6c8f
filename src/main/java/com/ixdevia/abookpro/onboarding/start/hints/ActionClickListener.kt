/*
 * Turns a click into one of several fixed actions on a host fragment, chosen by the integer type
 * given at construction. onClick switches on that type and casts the stored fragment to the class
 * that branch expects, so the caller must pair each type with a fragment of the matching class or
 * the cast throws.
 */
package com.ixdevia.abookpro.onboarding.start.hints

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ixdevia.abookpro.onboarding.start.StartOnboardingDialog
import com.ixdevia.abookpro.overview.bookinorder.BookInOrderDialog
import com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseBottomSheetDialog
import com.ixdevia.abookpro.search.reader.ReadersSearchFragment

class ActionClickListener(private val type: Int, private val fragment: Fragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Any value not matched above, including COUNTER or an unknown number, falls to the else
        // branch and navigates up.
        when (type) {
            LIMITS -> {
                (fragment as LimitIncreaseBottomSheetDialog).adsManagerFactory.onRewardEarned()
            }
            BOOK_IN_ORDER -> {
                (fragment as BookInOrderDialog).sendBookOrder()
            }
            COLLECTIONS -> {
                (fragment as FirstOnboardingGenresFragment).let {
                    it.requireActivity().supportFragmentManager.setFragmentResult(
                        StartOnboardingDialog.TAG,
                        bundleOf("ONBOARDING_FINISHED_KEY" to false)
                    )
                }
            }
            else -> {
                (fragment as ReadersSearchFragment).navigator.navigateUp()
            }
        }
    }

    companion object {
        const val COLLECTIONS = 0
        const val BOOK_IN_ORDER = 1
        const val LIMITS = 2
        const val COUNTER = 3
    }
}
