/*
 * Routes a click to one of several screen actions, chosen by an integer action code, and casts its
 * two Any parameters to the types that branch needs. Code 0 either hides the keyboard or closes
 * the bookmark side sheet. Code 1 passes a genre to the adapter's callback, and code 2 passes a
 * book to a view holder's share callback. Any other code opens a limit-increase dialog for the
 * feedbacks screen. Callers must pair each code with matching parameter types.
 */
package com.ixdevia.abookpro.bookinfo.dialogs

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.ixdevia.abookpro.bookinfo.databinding.DialogBookmarkBinding
import com.ixdevia.abookpro.challenges.chosegenres.ChoseGenresAdapter
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookViewHolder4
import com.ixdevia.abookpro.core.view.hideKeyboard
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.Genre
import com.ixdevia.abookpro.feedbacks.databinding.FragmentFeedbacksBinding
import com.ixdevia.abookpro.feedbacks.list.FeedbacksFragment
import com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseBottomSheetDialog
import com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseDialog
import device.DeviceUtils

/**
 * The casts run only when a click happens, so a wrong pairing of action and parameters is not
 * caught when the listener is built but throws ClassCastException on the first click.
 */
class ActionClickListener2(
    val action: Int,
    val param: Any,
    val secondParam: Any,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val frag_1 = this.param as DialogBookmarkBinding
                val dialog_1 = this.secondParam as BookmarksDialogSideSheet
                // Close the keyboard first if it is open, otherwise dismiss the dialog
                val insets = ViewCompat.getRootWindowInsets(frag_1.editText)
                // A null insets result also goes to the else branch and calls dismiss().
                if (insets != null && insets.isVisible(WindowInsetsCompat.Type.ime())) {
                        val editTextView = frag_1.editText
                        editTextView.hideKeyboard()
                } else {
                    dialog_1.dismiss()
                }
            }

            1 -> {
                val an1 = this.param as ChoseGenresAdapter
                val mdl2 = this.secondParam as Genre

                // The click only forwards the genre to the adapter's callback; this listener keeps
                // no state of its own.
                an1.callback.onGenreClick(mdl2)
            }

            2 -> {
                val vlst2 = this.param as BookViewHolder4
                val book1 = this.secondParam as Book

                vlst2.callback.onBookShare(book1)
            }

            else -> {
                val binding = this.param as FragmentFeedbacksBinding
                val feedbacksFragment = this.secondParam as FeedbacksFragment
                // view!! throws if onClick gets a null view; INVISIBLE and GONE views open
                // nothing.
                if (view!!.getVisibility() == View.VISIBLE) {
                    val context = binding.root.context
                    val manager = feedbacksFragment.parentFragmentManager
                    // Tablets get the centered dialog and other devices get the bottom sheet, both
                    // shown on the fragment's parentFragmentManager under their class name as tag.
                    if (DeviceUtils.isTablet(context)) {
                        LimitIncreaseDialog().show(manager, "LimitIncreaseDialog")
                    } else {
                        LimitIncreaseBottomSheetDialog().show(manager, "LimitIncreaseBottomSheetDialog")
                    }
                }
            }
        }
    }
}
