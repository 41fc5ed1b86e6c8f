/*
 * Handles all navigation inside the challenge feature: it swaps fragments in
 * R.id.fragment_container, shows confirmation dialogs and toasts, and passes ad and book requests
 * outward. One instance implements the Router interface of every screen contract, so each screen
 * calls into the same object. The activity and activityFm come from BaseRouter, and each fragment
 * call goes through ?. so it does nothing while activityFm is null. Entry screens such as payment,
 * profile and registration are set with replaceWithoutBackStack. Detail, report, history and
 * rating screens go through replaceWithBackStack so back can return from them.
 */
package com.garvedex.abook.featurechallenge.presentation

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import com.garvedex.abook.core.presentation.BaseRouter
import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.domain.entity.NewChallengeEntity
import com.garvedex.abook.domain.entity.Profile
import com.garvedex.abook.featurechallenge.R
import com.garvedex.abook.featurechallenge.databinding.DialogSearchChallengeBinding
import com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.ChalengeDetailContract
import com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.ChallengeDetailFragment
import com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.data.ChallengeDetailArgs
import com.garvedex.abook.featurechallenge.presentation.screens.choose_genress.ChooseGenresContract
import com.garvedex.abook.featurechallenge.presentation.screens.choose_genress.ChooseGenresFragment
import com.garvedex.abook.featurechallenge.presentation.screens.history.HistoryContract
import com.garvedex.abook.featurechallenge.presentation.screens.history.HistoryFragment
import com.garvedex.abook.featurechallenge.presentation.screens.history.common.HistorySortType
import com.garvedex.abook.featurechallenge.presentation.screens.payment.PaymentContract
import com.garvedex.abook.featurechallenge.presentation.screens.payment.PaymentFragment
import com.garvedex.abook.featurechallenge.presentation.screens.profile.ProfileContract
import com.garvedex.abook.featurechallenge.presentation.screens.profile.ProfileFragment
import com.garvedex.abook.featurechallenge.presentation.screens.rating.RatingContract
import com.garvedex.abook.featurechallenge.presentation.screens.rating.RatingFragment
import com.garvedex.abook.featurechallenge.presentation.screens.registration.RegistrationContract
import com.garvedex.abook.featurechallenge.presentation.screens.registration.RegistrationFragment
import com.garvedex.abook.featurechallenge.presentation.screens.reports.common.args.OpponentReportArgs
import com.garvedex.abook.featurechallenge.presentation.screens.reports.common.args.UserReportArgs
import com.garvedex.abook.featurechallenge.presentation.screens.reports.opponent_report.OpponentReportContract
import com.garvedex.abook.featurechallenge.presentation.screens.reports.opponent_report.OpponentReportFragment
import com.garvedex.abook.featurechallenge.presentation.screens.reports.user_report.UserReportContract
import com.garvedex.abook.featurechallenge.presentation.screens.reports.user_report.UserReportFragment
import com.garvedex.abook.featurechallenge.presentation.screens.search_opponents.SearchOpponentsContract
import com.garvedex.abook.featurechallenge.presentation.screens.search_opponents.SearchOpponentsFragment

/**
 * appRouter is the only link to navigation outside this feature, and only navigateToBook uses it.
 */
internal class ChallengeActivityRouter(
        private val appRouter: ChallengeContract.AppRouter
) : BaseRouter<ChallengeActivity>(),
        PaymentContract.Router,
        RegistrationContract.Router,
        ChooseGenresContract.Router,
        ProfileContract.Router,
        SearchOpponentsContract.Router,
        ChalengeDetailContract.Router,
        UserReportContract.Router,
        OpponentReportContract.Router,
        HistoryContract.Router,
        RatingContract.Router,
        ChallengeContract.Router {

    override fun showPaymentFragment() {
        activityFm?.replaceWithoutBackStack(R.id.fragment_container, PaymentFragment.newInstance())
        return
    }

    override fun showProfileFragment() {
        activityFm?.replaceWithoutBackStack(R.id.fragment_container, ProfileFragment.newInstance())
        return
    }

    override fun showChooseGenresFragment() {
        activityFm?.replaceWithBackStack(R.id.fragment_container, ChooseGenresFragment.newInstance())
        return
    }

    /**
     * The caller chooses whether the opponent search gets a back-stack entry; the same new
     * fragment instance is built either way.
     */
    override fun navigateToSearchOpponentFragment(withBackStack: Boolean) {
        if (withBackStack)
            activityFm?.replaceWithBackStack(R.id.fragment_container, SearchOpponentsFragment.newInstance())
        else
            activityFm?.replaceWithoutBackStack(R.id.fragment_container, SearchOpponentsFragment.newInstance())

    }

    /**
     * The layout is inflated with a null root before the activity check. Yes dismisses and then
     * runs block, while no only dismisses. A cancel by outside touch or back closes the dialog
     * without running block.
     */
    override fun showLogoutDialog(block: () -> Unit) {
        val dialogLayout = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_challenge_logout, null, false)
        activity?.let {
            val dialog = AlertDialog.Builder(it).setView(dialogLayout).create()
            (dialogLayout.findViewById(R.id.btn_yes) as TextView).setOnClickListener {
                dialog.dismiss()
                block.invoke()
            }
            (dialogLayout.findViewById(R.id.btn_no) as TextView).setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Same yes/no pattern as the logout dialog with a different layout: block runs only after the
     * yes button dismisses the dialog.
     */
    override fun showRejectChallengeDialog(block: () -> Unit) {
        val dialogLayout = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_reject_challenge, null, false)
        activity?.let {
            val dialog = AlertDialog.Builder(it).setView(dialogLayout).create()
            (dialogLayout.findViewById(R.id.btn_yes) as TextView).setOnClickListener {
                dialog.dismiss()
                block.invoke()
            }
            (dialogLayout.findViewById(R.id.btn_no) as TextView).setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    override fun showToast(text: String) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * A null token leads to RegistrationFragment, and any non-null token leads to ProfileFragment
     * instead. Neither branch uses the back-stack variant.
     */
    override fun showRegistrationFragment(token: String?) {
        if (token == null)
            showRegistrationFragmentWithoutBackStack()
        else
            showRegistrationFragmentWithBackStack()
    }

    private fun showRegistrationFragmentWithBackStack() {
        activityFm?.replaceWithoutBackStack(R.id.fragment_container, ProfileFragment.newInstance())
    }

    private fun showRegistrationFragmentWithoutBackStack() {
        activityFm?.replaceWithoutBackStack(R.id.fragment_container, RegistrationFragment.newInstance())
    }

    /**
     * The top back-stack entry is popped first, then ChooseGenresFragment is set without a new
     * entry.
     */
    override fun showChooseGenresOnEmptyList() {
        activityFm?.popBackStack()
        activityFm?.replaceWithoutBackStack(R.id.fragment_container, ChooseGenresFragment.newInstance())
    }

    /**
     * Ends the whole activity rather than popping one fragment; compare goBack, which dispatches a
     * normal back press so the back stack is unwound first.
     */
    override fun onBack() {
        activity?.finish()
    }

    override fun goBack() {
        activity?.onBackPressed()
    }

    override fun navigateToProfile() {
        activityFm?.replaceWithoutBackStack(R.id.fragment_container, ProfileFragment.newInstance())
    }

    override fun navigateToUserReport(args: UserReportArgs) {
        activityFm?.replaceWithBackStack(R.id.fragment_container, UserReportFragment.newInstance(args))
    }

    override fun navigateToOpponentReport(args: OpponentReportArgs) {
        activityFm?.replaceWithBackStack(R.id.fragment_container, OpponentReportFragment.newInstance(args))
    }

    override fun navigateToHistory(filterText: String, sortType: HistorySortType) {
        activityFm?.replaceWithBackStack(R.id.fragment_container, HistoryFragment.newInstance(filterText, sortType))
    }

    override fun navigateToRating(profile: Profile) {
        activityFm?.replaceWithBackStack(R.id.fragment_container, RatingFragment.newInstance(profile))
    }

    /**
     * Book screens live outside this feature, so the id is handed to appRouter instead of a
     * fragment transaction here.
     */
    override fun navigateToBook(bookId: Long) {
        appRouter.showBook(bookId)
    }

    /**
     * challengeId is wrapped in ChallengeDetailArgs for the fragment; withBackStack picks which
     * replace helper is used.
     */
    override fun navigateToChallengeDetailFragment(challengeId: Long, withBackStack: Boolean) {
        if (withBackStack)
            activityFm?.replaceWithBackStack(R.id.fragment_container, ChallengeDetailFragment.newInstance(ChallengeDetailArgs(challengeId)))
        else
            activityFm?.replaceWithoutBackStack(R.id.fragment_container, ChallengeDetailFragment.newInstance(ChallengeDetailArgs(challengeId)))
    }

    /**
     * The dialog is bound to newChallengeEntity through data binding, and block gets that same
     * entity back with agree false for decline or true for accept. Each button dismisses before
     * calling block. setCanceledOnTouchOutside(false) stops outside taps from closing it without
     * an answer.
     */
    override fun showNewChallengeDialog(newChallengeEntity: NewChallengeEntity, block: (newChallengeEntity: NewChallengeEntity, agree: Boolean) -> Unit) {
        val dialogBinding = DialogSearchChallengeBinding.inflate(LayoutInflater.from(activity))
        val dialog = AlertDialog.Builder(activity)
            .setView(dialogBinding.root)
            .create()
        dialogBinding.data = newChallengeEntity
        dialogBinding.declineButton.setOnClickListener {
            dialog.dismiss()
            block.invoke(newChallengeEntity, false)
        }
        dialogBinding.acceptedButton.setOnClickListener {
            dialog.dismiss()
            block.invoke(newChallengeEntity, true)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * The window background is made transparent so only the custom layout's own background shows.
     * Unlike the other dialogs, btnMain runs block before dismissing. btnClose only dismisses, and
     * outside taps are ignored.
     */
    override fun showChallengeStateDialog(block: () -> Unit) {
        val dialogLayout = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_challenge_state, null)
        val dialog = AlertDialog.Builder(activity).setView(dialogLayout).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        (dialogLayout.findViewById(R.id.btnMain) as TextView).setOnClickListener {
            block.invoke()
            dialog.dismiss()
        }
        (dialogLayout.findViewById(R.id.btnClose) as AppCompatImageButton).setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Both ad calls are forwarded to the activity and are dropped if the activity is null.
     */
    override fun showAds() {
        activity?.showAds()
    }

    override fun initAds(loadCallBack: (success: Boolean) -> Unit) {
        activity?.initializeAds(loadCallBack)
    }

    /**
     * The reward is delivered only when the fragment in the container is a PaymentFragment; for
     * any other screen, or when activityFm is null, it is ignored.
     */
    fun onRewardEarned(rewarded: Boolean) {
        val currentFragment = activityFm?.findFragmentById(R.id.fragment_container)
        if (currentFragment is PaymentFragment)
            currentFragment.onAdsReward(rewarded)
    }

    override fun openGenre(genre: Genre) {

    }
}
