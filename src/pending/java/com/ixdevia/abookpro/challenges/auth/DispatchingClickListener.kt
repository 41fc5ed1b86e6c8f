package com.ixdevia.abookpro.challenges.auth

import android.view.View
import adapters.AuthorListAdapter
import com.ixdevia.abookpro.challenges.databinding.DialogSignInBinding
import com.ixdevia.abookpro.entities.Author
import com.ixdevia.abookpro.entities.feedback.Feedback
import com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseBottomSheetDialog
import com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseDialog
import device.DeviceUtils
import feedback.FeedbackViewHolder
import feedback.MyBookFeedbackViewHolder

// kind selects which of the shared click actions runs on target with payload
internal class DispatchingClickListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : View.OnClickListener {

    /**
     * Kinds 0 and 1 have fixed actions, and every other value is handled as a feedback click.
     * Target and payload must match the casts for that kind, or a ClassCastException is thrown.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val binding = target as DialogSignInBinding
                val fragment = payload as SignInDialog
                val context = binding.root.context
                val fm = fragment.parentFragmentManager
                // Tablets get the dialog and other devices the bottom sheet. Both are shown on the
                // sign-in fragment's parent fragment manager.
                if (DeviceUtils.isTablet(context)) LimitIncreaseDialog().show(fm, "LimitIncreaseDialog")
                else LimitIncreaseBottomSheetDialog().show(fm, "LimitIncreaseBottomSheetDialog")
            }
            1 -> {
                val adapter = target as AuthorListAdapter
                val author = payload as Author
                adapter.callback.onAuthorClick(author)
            }
            else -> {
                // Target must be a MyBookFeedbackViewHolder, which is then used only through
                // FeedbackViewHolder.
                val holder: FeedbackViewHolder = target as MyBookFeedbackViewHolder
                val feedback = payload as Feedback
                holder.callback.onItemSelected(feedback)
            }
        }
    }
}
