/*
 * Switches the feedback flow between screens inside one activity. The comment list, comment
 * editor, sort and filter screens are fragments placed into the container view id given at
 * construction, while authentication opens a separate activity. The comment list is placed with
 * replace, the other fragment screens with replaceWithBackStack, and back() passes control to the
 * activity's own back handling.
 */
package com.garvedex.abook.presentation.feedback.navigation

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.garvedex.abook.presentation.feedback.comment_editor.CommentEditorFragment
import com.garvedex.abook.presentation.feedback.feedbacks.FeedbackBookContract
import com.garvedex.abook.presentation.feedback.feedbacks.FeedbackBookFragment
import com.garvedex.abook.presentation.feedback.filter.FeedbackFiltersFragment
import com.garvedex.abook.presentation.sort.FilterNavFlow
import com.garvedex.abook.presentation.sort.SortFragment
import com.garvedex.abook.presentation.utils.extensions.replace
import com.garvedex.abook.presentation.utils.extensions.replaceWithBackStack

class FeedbackRouter(
    private val activity: AppCompatActivity,
    private val container: Int
) : FeedbackBookContract.Router {
    private val fManager = activity.supportFragmentManager

    fun navigateToCommentsScreen(bookId: Long) {
        fManager.replace(container, FeedbackBookFragment.newInstance(bookId))
    }

    override fun navigateToCommentEditor(message: String?, isEdit: Boolean) {
        fManager.replaceWithBackStack(container, CommentEditorFragment.newInstance(message, isEdit))
    }

    override fun navigateToAuth(authToken: String?) {
        // Class.forName resolves the activity at runtime, so a missing class fails here with
        // ClassNotFoundException instead of at compile time; the token, which may be null, is
        // passed under the EXTRA_TOKEN key.
        val intent =
            Intent(activity, Class.forName("com.garvedex.abook.featurechallenge.presentation.ChallengeActivity"))
        intent.putExtra("EXTRA_TOKEN", authToken)
        activity.startActivity(intent)
    }

    override fun back() = activity.onBackPressed()

    override fun navigateToSort() =
        fManager.replaceWithBackStack(container, SortFragment.newInstance(FilterNavFlow.FEEDBACKS))

    override fun navigateToFilters() =
        fManager.replaceWithBackStack(container, FeedbackFiltersFragment.newInstance())

    /**
     * Returns true when no fragment currently occupies the container id.
     */
    fun containerIsEmpty(): Boolean {
        val fr = activity.supportFragmentManager.findFragmentById(container)
        return fr == null
    }
}
