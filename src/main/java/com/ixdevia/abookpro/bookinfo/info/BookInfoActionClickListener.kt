/*
 * Routes a click to one of nine unrelated actions, choosing the action by the index given at
 * construction and casting target to the type that action expects. Each button gets its own
 * instance with a matching target and index. For example, index 6 needs a
 * SeriesCollectionFragment, and a mismatched pair throws ClassCastException only when the button
 * is clicked. The clicked view is ignored, and all state comes from the target's own members such
 * as viewModel, navigator and binding. An index outside 0–7 falls through to the settings email
 * action.
 */
package com.ixdevia.abookpro.bookinfo.info

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import androidx.core.net.toUri
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.databinding.DialogSleepTimerSideSheetBinding
import com.ixdevia.abookpro.bookinfo.portrait.BookPlayerPortraitFragment
import com.ixdevia.abookpro.bookinfo.sleeptimer.SleepTimerDialog
import com.ixdevia.abookpro.challenges.auth.SignInDialog
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import com.ixdevia.abookpro.core.navigation.tryNavigate
import com.ixdevia.abookpro.core.view.hide
import com.ixdevia.abookpro.core.view.show
import com.ixdevia.abookpro.onboarding.start.StartOnboardingFragment
import com.ixdevia.abookpro.overview.collection.serie.SeriesCollectionFragment
import com.ixdevia.abookpro.rewards.limits.limitspend.LimitSpendBottomSheetDialog
import com.ixdevia.abookpro.settings.SettingFragment
import feedback.SpoilerFeedbackViewHolder

/**
 * target is typed Any and is cast only inside onClick, so a wrong type is not detected when the
 * listener is built.
 */
class BookInfoActionClickListener(val target:Any,val index:Int):View.OnClickListener {
    override fun onClick(v:View?) {
        when(index){
            // Hides the spoiler warning and shows the comment text in the bound feedback item.
            4-> (target as SpoilerFeedbackViewHolder).run {
                binding.maybeSpoiler.hide()
                binding.comment.show()
            }
            6->(target as SeriesCollectionFragment).run {
                // Nav controller of this fragment
                val controller = NavHostFragment.findNavController(this)
                controller.navigateWithDirections(ActionOnlyNavDirections(R.id.toSeries), null)
            }
            2->(target as DialogSleepTimerSideSheetBinding).run {

                with(seekBar){
                    // Moves the sleep-timer seek bar down by one. For example, progress 5 becomes
                    // 4, and at the lower end of SleepTimerDialog.timerRange the value is clamped,
                    // so progress does not change.
                    val newProgress = (progress - 1).coerceIn(SleepTimerDialog.timerRange)
                    progress = newProgress
                }

            }

            0-> (target as BookInfoNewFragment).run {
                // Logs the author-tag click, then opens the books list filtered by the current
                // book's author. The reader-tag counterpart is index 0 in
                // BookInfoNavClickListener.
                analyticManager.logEvent("BOOK_AUTHOR_TAG")
                val book = viewModel.getBook()
                val controller = navigator
                controller.navigateWithDirections(ToBooksListAction(BooksSourceStrategy.ByAuthor(book.author)), null)
            }
            1->(target as BookPlayerPortraitFragment).viewModel.play()
            7->(target as LimitSpendBottomSheetDialog).run {
                        // The sheet is dismissed first, and then adsManager is asked to show a
                        // rewarded ad that reports to adsListener.
                        dismiss()
                        adsManager.showRewardedAd(adsListener)
            }
            5-> (target as StartOnboardingFragment).navigator.tryNavigate(R.id.profile_fragment)
            // Closes the sign-in dialog by navigating up with the dialog's own nav controller.
            3->(target as SignInDialog).run { NavHostFragment.findNavController(this).navigateUp() }
            else->(target as SettingFragment).run {
                // Any unmatched index arrives here, so target must be a SettingFragment. The admin
                // address and the gmail package name are both read from string resources.
                val context = requireContext()
                val email = context.getString(R.string.email_abook_admin)
                val gmail = context.getString(R.string.gmail_package)


                Intent(Intent.ACTION_SENDTO).apply {
                    type = "plain/text"
                    // The URI comes from the gmail_uri_data resource formatted with the admin
                    // address.
                    data = getString(R.string.gmail_uri_data, email).toUri()

                    // Prefer the Gmail app when it can handle the intent
                    if (Intent(this).setPackage(gmail).resolveActivity(requireActivity().packageManager) != null) {
                        // The resolution test ran on a copy made with Intent(this), so the package
                        // is set on the real intent only when that test succeeds. Otherwise the
                        // intent carries no package, and any app that handles ACTION_SENDTO may
                        // receive it.
                        setPackage(gmail)
                    }
                }.run {
                    try {
                        startActivity(this)
                    } catch (e: ActivityNotFoundException) {
                        // No installed app can send the email
                    }
                }

            }
        }
    }
}
