/*
 * Drives the reviews screens from the program's start under Robolectric with a paused main looper.
 * Each test opens a book link, sets the signed-in state through the app's dependency graph, and
 * taps the book's rating to reach the reviews list. It then acts on views found by id and polls
 * until the screen or the class-wide server reflects the result. Signing in happens before the
 * rating is tapped, so the reviews screen opens already signed in or out. Views and fragments are
 * looked up again after each wait rather than kept, so a replaced fragment or row is never reused.
 */
package start

import start.StartRun.Companion.allFragments
import start.StartRun.Companion.fragment
import start.StartRun.Companion.waitFor
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.di.AppComponent
import com.ixdevia.abookpro.App
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.portrait.views.BookInfoFragment
import com.ixdevia.abookpro.challenges.auth.SignInDialog
import com.ixdevia.abookpro.core.dialogs.TitleAndDescriptionDialogBottomSheet
import com.ixdevia.abookpro.feedbacks.editor.CommentEditorFragment
import com.ixdevia.abookpro.feedbacks.filter.FeedbackFilterFragment
import com.ixdevia.abookpro.feedbacks.list.FeedbacksFragment
import com.ixdevia.abookpro.feedbacks.report.FeedbackReportDialog
import com.ixdevia.abookpro.domain.usecases.profile.ClearUserDataUseCase
import com.ixdevia.abookpro.domain.usecases.profile.FetchProfileUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import result.Result2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Reviews from the program's start against the stand-in server: the book link opens the
 * book page, its rating opens the book's reviews, and the user reads, sorts, writes, edits, deletes and reports.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ReviewsStartTest {

    /**
     * A getter, so each use reads the application of the current test run; the cast gives the
     * providers and repositories the sign-in helper needs.
     */
    private val component get() = ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent

    @Test
    fun reviewsListAndReSort() {
        // A null user means signed out; book 106 is expected to have exactly two reviews, checked
        // first in date order.
        val activity = openReviews(106, null)
        // newest first
        waitFor { shownAuthors(activity) == listOf("Tom K.", "Laura M.") }

        view<View>(fragment<FeedbacksFragment>(activity), R.id.btnFilters).performClick()
        // requireView below throws until the filter fragment has a view, so the wait checks that
        // the view exists, not only the fragment.
        waitFor { allFragments(activity).any { it is FeedbackFilterFragment && it.view != null } }
        val filters = fragment<FeedbackFilterFragment>(activity)
        // Finds the option by its visible label, then walks up the parents to the view whose
        // parent is the RecyclerView, which is the list row itself, so the click reaches the row
        // rather than the label.
        textView(filters.requireView(), activity.getString(R.string.filter_high)).let { row ->
            generateSequence(row as View) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        }
        StartRun.settle(1)
        // Apply is triggered directly through the toolbar menu's applyFilter item.
        view<Toolbar>(filters, R.id.toolbar).menu.performIdentifierAction(R.id.applyFilter, 0)
        // highest rating first
        waitFor { shownAuthors(activity) == listOf("Laura M.", "Tom K.") }
        // The list's toolbar title then carries the chosen filter's label, compared against the
        // same string resource.
        assertEquals(activity.getString(R.string.filter_high), view<Toolbar>(fragment<FeedbacksFragment>(activity), R.id.toolbar).title.toString())
    }

    @Test
    fun signedInUserPostsEditsAndDeletesHerReview() {
        // The code "reviewer" is what the server's signIn trades for the stored token.
        val activity = openReviews(101, "reviewer")
        waitFor { shownAuthors(activity).isNotEmpty() }

        // rate, then write
        view<RatingBar>(fragment<FeedbacksFragment>(activity), R.id.ratingBar).rating = 3f
        // Sending needs a rating first (see reviewWithoutRatingCannotBeSent), so rating 3 is set
        // before the send button opens the editor.
        view<View>(fragment<FeedbacksFragment>(activity), R.id.btnSendFeedback).performClick()
        writeInEditor(activity, "Clever")
        waitFor { server.server.reviews(101).any { it["msg"] == "Clever" } }
        // single fails if the text was posted twice, so this also checks the send reached the
        // server once.
        val mine = server.server.reviews(101).single { it["msg"] == "Clever" }
        // The rating is read through Number and compared with zero tolerance, so it must arrive as
        // exactly 3.
        assertEquals(3.0, (mine["rating"] as Number).toDouble(), 0.0)

        // her review shows with its edit button: she changes text and rating
        waitFor { ownRow(activity) != null }
        // The new rating 5 is set on the list screen before the edit button is pressed, so the
        // edited review carries it: the server's entry goes from 3 to 5.
        view<RatingBar>(fragment<FeedbacksFragment>(activity), R.id.ratingBar).rating = 5f
        // ownRow picks the first row that has an edit button; rows of other authors are expected
        // to lack it.
        ownRow(activity)!!.findViewById<View>(R.id.btn_edit).performClick()
        writeInEditor(activity, "Very clever")
        // Matching the id kept from the first post shows that the edit changed the same review
        // rather than adding a new one.
        waitFor { server.server.reviews(101).any { it["id"] == mine["id"] && it["msg"] == "Very clever" } }
        assertEquals(5.0, (server.server.reviews(101).single { it["id"] == mine["id"] }["rating"] as Number).toDouble(), 0.0)

        // and deletes it, confirming
        waitFor { (ownRow(activity)?.findViewById<TextView>(R.id.comment)?.text ?: "").contains("Very clever") }
        // The wait before this ensures the row already shows the edited text, so the delete acts
        // on the updated row.
        ownRow(activity)!!.findViewById<View>(R.id.btn_delete).performClick()
        StartRun.settle(2)
        // The confirm button is searched in every fragment's view because the confirmation is
        // shown as its own fragment; first() fails if none shows it.
        allFragments(activity).mapNotNull { it.view?.findViewById<View>(R.id.confirm) }.first().performClick()
        waitFor { server.server.reviews(101).none { it["id"] == mine["id"] } }
    }

    @Test
    fun signedOutUserIsSentToSignIn() {
        val activity = openReviews(101, null)
        view<RatingBar>(fragment<FeedbacksFragment>(activity), R.id.ratingBar).rating = 4f
        view<View>(fragment<FeedbacksFragment>(activity), R.id.btnSendFeedback).performClick()
        // Both the dialog fragment and the navigation destination are checked, so the redirect
        // must go through navigation.
        waitFor { allFragments(activity).any { it is SignInDialog } }
        assertEquals(R.id.signInDialog, StartRun.navController(activity).currentDestination?.id)
    }

    @Test
    fun reviewWithoutRatingCannotBeSent() {
        val activity = openReviews(101, "quiet")
        val screen = fragment<FeedbacksFragment>(activity)
        val send = view<View>(screen, R.id.btnSendFeedback)
        // No looper step runs between setting the rating and reading isEnabled, so the button must
        // change state synchronously with the rating bar.
        assertFalse(send.isEnabled)
        // a rating enables it, taking the rating away disables it again
        view<RatingBar>(screen, R.id.ratingBar).rating = 2f
        assertTrue(send.isEnabled)
        view<RatingBar>(screen, R.id.ratingBar).rating = 0f
        assertFalse(send.isEnabled)
    }

    @Test
    fun backAfterAPauseStillAsksBeforeLeavingTheEditor() {
        val activity = openReviews(101, "hesitant")
        view<RatingBar>(fragment<FeedbacksFragment>(activity), R.id.ratingBar).rating = 4f
        view<View>(fragment<FeedbacksFragment>(activity), R.id.btnSendFeedback).performClick()
        waitFor { allFragments(activity).any { it is CommentEditorFragment && it.view != null } }
        // a system dialog pauses the screen and gives it back without stopping it
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity)
        // Activity.performResume is not public, so it is called by reflection with its (boolean,
        // String) signature; together with callActivityOnPause this gives a pause and resume with
        // no stop.
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, activity, "performResume",
            ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "resume"))
        (activity as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        StartRun.settle(2)
        // Back must be intercepted after the pause and resume: the cancel dialog shows and the
        // editor stays.
        assertTrue("no cancel dialog", allFragments(activity).any { it is TitleAndDescriptionDialogBottomSheet })
        assertTrue("editor left", allFragments(activity).any { it is CommentEditorFragment })
    }

    @Test
    fun complaintAboutAReviewReachesTheServer() {
        val activity = openReviews(106, "reporter")
        waitFor { shownAuthors(activity).contains("Laura M.") }
        // The review's id is read from the server before reporting, to compare with the
        // complaint's review_id.
        val laura = server.server.reviews(106).single { it["full_name"] == "Laura M." }
        rowOf(activity, "Laura M.").findViewById<View>(R.id.report).performClick()
        waitFor { allFragments(activity).any { it is FeedbackReportDialog && it.view != null } }
        val dialog = fragment<FeedbackReportDialog>(activity)
        view<EditText>(dialog, R.id.editText).setText("Spoilers")
        view<View>(dialog, R.id.buttonSend).performClick()
        waitFor { server.server.complaints().isNotEmpty() }
        val complaint = server.server.complaints().single()
        // Both ids go through Number to Long, so the check holds whatever integer type each map
        // stores.
        assertEquals((laura["id"] as Number).toLong(), (complaint["review_id"] as Number).toLong())
        assertEquals("Spoilers", complaint["msg"])
    }

    /** The book page from its link (signed in as [user], or signed out), then its rating: the book's reviews. */
    private fun openReviews(bookId: Long, user: String?): Activity {
        val activity = StartRun.startProgram("https://service.example/book?id=$bookId")
        signIn(user)
        val info = fragment<BookInfoFragment>(activity)
        // Tapping the rating on the book page opens the book's reviews; the wait below ensures
        // FeedbacksFragment has a view before any caller uses view().
        info.requireView().findViewById<View>(R.id.rating).performClick()
        waitFor { allFragments(activity).any { it is FeedbacksFragment && it.view != null } }
        return activity
    }

    private fun writeInEditor(activity: Activity, text: String) {
        // Waits for the editor's view, fills the input and sends; the settle afterwards comes
        // before callers poll the server.
        waitFor { allFragments(activity).any { it is CommentEditorFragment && it.view != null } }
        val editor = fragment<CommentEditorFragment>(activity)
        view<EditText>(editor, R.id.inputFieldEditText).setText(text)
        view<View>(editor, R.id.sendCommentButton).performClick()
        StartRun.settle(2)
    }

    /** The rows the reviews screen shows (none while another screen is on top). */
    private fun rows(activity: Activity): List<View> =
        allFragments(activity).filterIsInstance<FeedbacksFragment>().lastOrNull()?.view?.findViewById<RecyclerView>(R.id.feedbacksList)
            ?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }.orEmpty()

    /**
     * Rows without a user_name view are dropped by mapNotNull rather than failing.
     */
    private fun shownAuthors(activity: Activity): List<String> =
        rows(activity).mapNotNull { it.findViewById<TextView>(R.id.user_name)?.text?.toString() }

    /**
     * first throws if no shown row has exactly that author name.
     */
    private fun rowOf(activity: Activity, author: String) =
        rows(activity).first { it.findViewById<TextView>(R.id.user_name)?.text?.toString() == author }

    private fun ownRow(activity: Activity) = rows(activity).firstOrNull { it.findViewById<View>(R.id.btn_edit) != null }

    /**
     * Signs in as the sign-in job does once the server traded the account's code for a token: the token is stored
     * and the server's profile fetched (a stored profile is what "signed in" means to the app); or signs out.
     */
    private fun signIn(code: String?) = runBlocking {
        // null signs out by clearing the stored user data; any other value is a code for the
        // server's signIn.
        if (code == null) {
            ClearUserDataUseCase(component.profileRepository(), Dispatchers.IO)()
        } else {
            // The token is stored before the profile fetch runs, and the fetch must succeed for
            // the app to count the user as signed in.
            component.datastoreProvider.get().saveAuthToken(server.server.signIn(code))
            val profile = FetchProfileUseCase(component.profileRepository(), Dispatchers.IO)()
            // The result is the assertion message, so a failed fetch shows its error.
            assertTrue("$profile", profile is Result2.Success)
        }
    }

    /**
     * requireView throws if the fragment has no view yet; the cast to V is unchecked, so a wrong
     * type fails only where the view is used.
     */
    private fun <V : View> view(fragment: Fragment, id: Int): V = fragment.requireView().findViewById(id)

    /**
     * Searches the whole tree for exact text; first() fails if no TextView matches.
     */
    private fun textView(root: View, text: String): TextView = views(root).filterIsInstance<TextView>().first { it.text.toString() == text }

    /**
     * A lazy pre-order walk (root, then each child's subtree recursively), so a search stops at
     * the first match without visiting the rest.
     */
    private fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /**
     * One server per class, started by the ClassRule before any test and shared by all of them.
     */
    companion object {
        @JvmField
        @ClassRule
        val server = StandInServerRule()
    }
}
