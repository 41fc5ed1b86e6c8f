/*
 * Routes one click to one of several screens: the constructor's actionID picks a branch in
 * onClick, which casts target to the type that branch expects and runs that screen's action on it.
 * Target and actionID are fixed at construction, so each id must be paired with a target of the
 * matching type, or the cast throws ClassCastException on click.
 */
package com.ixdevia.abookpro.challenges.profile

import android.view.View
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.fragment.shareText
import com.ixdevia.abookpro.main.MainActivity
import com.ixdevia.abookpro.main.dialogs.UserAgreementBottomSheetDialog
import com.ixdevia.abookpro.overview.BooksOverviewFragment
import com.ixdevia.abookpro.settings.SettingFragment
import com.ixdevia.abookpro.subscriptions.dialogs.trial.TrialBottomSheetDialog

// Shared click listener; actionID selects which screen's handler runs on target.
internal class ClickActionListener(private val target: Any, private val actionID: Int) :
    View.OnClickListener {

    /**
     * The clicked view is ignored; only actionID decides what runs.
     */
    override fun onClick(view: View?) {
        when (actionID) {
            0 -> {
                (target as ProfileFragment).challengesViewModel.goBack()
            }
            1 -> {
                val holador = target as MainActivity
                holador.navigator.navigateUp()
            }
            // Id 2 finishes the dialog's host activity, not just the sheet.
            2 -> {
                val dialog = target as UserAgreementBottomSheetDialog
                val activity = dialog.activity
                // When activity is null, the click does nothing.
                if (activity != null) {
                    activity.finish()
                }
            }
            // Ad display wraps the logging and the random-book call, which run inside the block
            // passed to executeWithAd.
            3 -> {
                // The overview's random-book click, as its own listener runs it.
                with(target as BooksOverviewFragment) {
                    adsManager.executeWithAd {
                        analyticManager.logEvent("GOOD_LUCK_BOOK_OPENED")
                        viewModel.onRandomBook()
                    }
                }
            }
            4 -> {
                // Logs the share event before sharing the play_market_site string.
                with(target as SettingFragment) {
                    analyticManager.logEvent("SHARE_APP_CLICKED")

                    shareText(
                        getString(R.string.play_market_site),
                        ""
                    )
                }
            }
            else -> {
                // Any id other than 0 to 4, for example 5 or -1, lands here, so the target must
                // then be a TrialBottomSheetDialog; the event is logged before buyYear is called.
                val holador = target as TrialBottomSheetDialog
                holador.analyticsManager.logEvent("Trial_year_sub_a")
                holador.viewModel.buyYear()
            }
        }
    }
}
