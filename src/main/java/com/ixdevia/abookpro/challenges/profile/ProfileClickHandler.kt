/*
 * Routes clicks to one of five actions picked by an integer fixed at construction, with two
 * untyped captured values that each branch casts to the types it expects. Id 0 opens a
 * limit-increase dialog, ids 1 to 3 pass a bound item to its view holder's callback or listener,
 * and any other id posts a runnable onto the main activity's UI thread.
 */
package com.ixdevia.abookpro.challenges.profile

import app.dispatch2.ActionRunnable
import android.view.View
import bookmarkadapter.BookmarkViewHolder
import com.ixdevia.abookpro.challenges.databinding.FragmentProfileBinding
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookListViewHolder
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.Bookmark
import com.ixdevia.abookpro.entities.feedback.Feedback
import com.ixdevia.abookpro.main.MainActivity
import com.ixdevia.abookpro.main.databinding.ActivityMainBinding
import com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseBottomSheetDialog
import com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseDialog
import device.DeviceUtils
import feedback.MyBookFeedbackViewHolder

// Shared click listener: id selects the action, first and second are the captured values
class ProfileClickHandler(
    private val id: Int,
    private val first: Any,
    private val second: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A mismatch between id and captured values fails only when clicked, as a
        // ClassCastException; any id outside 0 to 3 falls to the last branch, which expects a
        // MainActivity and its ActivityMainBinding.
        when (id) {
            0 -> {
                (first as FragmentProfileBinding).let { binding ->
                    (second as ProfileFragment).run {
                        val context = binding.root.context
                        val manager = parentFragmentManager
                        // Tablets get LimitIncreaseDialog and other devices the bottom-sheet
                        // version, each added to the profile fragment's parent fragment manager
                        // under its own tag.
                        if (DeviceUtils.isTablet(context)) {
                            LimitIncreaseDialog().show(manager, "LimitIncreaseDialog")
                        } else {
                            LimitIncreaseBottomSheetDialog().show(manager, "LimitIncreaseBottomSheetDialog")
                        }
                    }
                }
            }
            1 -> {
                (first as BookListViewHolder).run {
                    (second as Book).run {
                        // Inside the nested run the Book is the receiver, so this passes the bound
                        // book, not the view holder.
                        callback.onFavoriteToggle(this)
                    }
                }
            }
            2 -> {
                (first as BookmarkViewHolder).run {
                    (second as Bookmark).run {
                        // As above, this is the Bookmark, not the holder.
                        listener.onBookmarkClick(this)
                    }
                }
            }
            3 -> {
                (first as MyBookFeedbackViewHolder).run {
                    (second as Feedback).run {
                        callback.onItemSelected(this)
                    }
                }
            }
            else -> {
                (first as MainActivity).run {
                    (second as ActivityMainBinding).let { binding ->
                        runOnUiThread(ActionRunnable(3, binding, this))
                    }
                }
            }
        }
    }
}
