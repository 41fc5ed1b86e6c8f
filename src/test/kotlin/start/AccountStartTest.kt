package start

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.core.DataStore
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.di.AppComponent
import app.signin.SignInActivity
import app.signin.SignInClient
import com.ixdevia.abookpro.App
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.portrait.BookPlayerPortraitFragment
import com.ixdevia.abookpro.challenges.achievements.AchievementFragment
import com.ixdevia.abookpro.challenges.achievements.AchievementListFragment
import com.ixdevia.abookpro.challenges.auth.SignInDialog
import com.ixdevia.abookpro.challenges.chosegenres.ChoseGenresDialog
import com.ixdevia.abookpro.challenges.profile.ProfileFragment
import com.ixdevia.abookpro.domain.usecases.profile.ClearUserDataUseCase
import com.ixdevia.abookpro.entities.achievements.Achievement
import com.ixdevia.abookpro.local.datastore.DatastoreImpl
import com.ixdevia.abookpro.settings.SettingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * The account jobs from the program's start against the stand-in server: the user taps the toolbar avatar, signs in
 * with the sign-in stand-in's account picker, lands on the profile, and works from there.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AccountStartTest {

    /** Each test starts signed out with the app's own WorkManager (Robolectric keeps a sandbox's statics between tests). */
    @Before
    fun signedOutStart() {
        freshStart()
    }

    @Test
    @Config(shadows = [PlayStandInBuilder::class])
    fun signInStoresTheServersTokenAndLoadsTheProfile() {
        val activity = StartRun.startProgram("")
        val token = signIn(activity)
        assertTrue(server.server.isSignedIn(token))
        val profile = fragment<ProfileFragment>(activity)
        assertEquals("Ada Lovelace", profile.requireView().findViewById<TextView>(R.id.name).text.toString())
        // the avatar follows the profile from the signed-out start on
        assertEquals("Ad", activity.findViewById<TextView>(R.id.userImageText).text.toString())
        // an unpaid user's profile (Play answers unpaid) shows the free time left
        val timer = profile.requireView().findViewById<TextView>(R.id.timer)
        StartRun.waitFor { timer.isShown }
        assertEquals(activity.findViewById<View>(R.id.includeToolbar).findViewById<TextView>(R.id.timer).text.toString(), timer.text.toString())
        // with no achievements stored the achievements card is not shown
        val card = profile.requireView().findViewById<View>(R.id.achievements)
        assertTrue(card.isShown)
        val database = (ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent).databaseProvider.get()
        runBlocking(Dispatchers.IO) { database.runInTransaction { database.openHelper.writableDatabase.execSQL("DELETE FROM AchievementLocal") } }
        StartRun.waitFor { !card.isShown }
        assertFalse(card.isShown)
    }

    @Test
    fun libraryIsBackedUpAfterSignIn() {
        val activity = StartRun.startProgram("https://service.example/book?id=102")
        // a favourite kept on the device before signing in
        val book = fragment<BookPlayerPortraitFragment>(activity)
        book.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.item_favorite, 0)
        StartRun.settle(2)
        val token = signIn(activity, "alan.turing@example.org")
        repeat(20) { if (server.server.favourites(token).isEmpty()) StartRun.settle(2) }
        val work = WorkManager.getInstance(activity).getWorkInfosByTag("BACKUP_WORKER").get().map { it.state }.toString()
        assertEquals(work, listOf(102L), server.server.favourites(token))

        // the account's progress saved on another device (book 106, chapter 2 at 1.5 s), as the player sends it
        StartRun.post(server.server.baseUrl(), token, "bookmarks/create", "book_id=106&track_id=2&type=1&progress=40&name=reading_books&time=1500")
        // the account's data leaves the device (as a logout clears it) once the profile screen has read the account
        // (it then offers a user without genres the genre chooser); a second start signs in as the same account: the
        // backup puts the position in Room
        fragment<ChoseGenresDialog>(activity)
        activity.finish()
        runBlocking { ClearUserDataUseCase((ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent).profileRepository(), Dispatchers.IO)() }
        val second = StartRun.startProgram("")
        signIn(second, "alan.turing@example.org")
        StartRun.waitFor(60) { StartRun.savedProgress(106) == (2 to 1_500L) }
    }

    @Test
    fun achievementsListShowsProgressOpensAndGetsMarkedViewed() {
        val first = StartRun.startProgram("")
        val token = signIn(first, "grace.hopper@example.org")
        first.finish()
        // a start while signed in counts the limit-reward achievement (Ad Enthusiast, type 3): it reaches a new
        // level; a favourite counts towards Collector (type 10)
        val activity = StartRun.startProgram("https://service.example/book?id=103")
        fragment<BookPlayerPortraitFragment>(activity).requireView().findViewById<Toolbar>(R.id.toolbar).menu
            .performIdentifierAction(R.id.item_favorite, 0)
        StartRun.waitFor { server.server.favourites(token) == listOf(103L) }
        assertEquals(0, server.server.achievementViewedLevels(token)[3])
        activity.findViewById<View>(R.id.userImage).performClick()
        StartRun.settle(6)
        // the profile's card shows the first three; Show all opens all eleven
        assertEquals(3, fragment<ProfileFragment>(activity).requireView().findViewById<RecyclerView>(R.id.achievementsList).adapter!!.itemCount)
        fragment<ProfileFragment>(activity).requireView().findViewById<View>(R.id.btnShowAll).performClick()
        StartRun.settle(4)
        val list = fragment<AchievementListFragment>(activity).requireView().findViewById<RecyclerView>(R.id.achievementsList)
        assertEquals(11, list.adapter!!.itemCount)
        assertEquals("1", achievementItem(list, "Collector").findViewById<TextView>(R.id.tvCurrentLevel).text.toString())
        achievementItem(list, "Ad Enthusiast").performClick()
        StartRun.settle(4)
        val achievement = fragment<AchievementFragment>(activity).requireView()
        assertEquals("Ad Enthusiast", achievement.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(1, server.server.achievementViewedLevels(token)[3])
        // back: the list, then the profile (the hub's own host takes back)
        activity.onBackPressed()
        StartRun.waitFor { StartRun.allFragments(activity).any { it is AchievementListFragment && it.isResumed } }
        activity.onBackPressed()
        StartRun.waitFor { StartRun.allFragments(activity).any { it is ProfileFragment && it.isResumed } }
        assertFalse(activity.isFinishing)
        // with the main app bar, as on the first visit, without the avatar and its red dot (tab roots only)
        assertTrue(activity.findViewById<View>(R.id.includeToolbar).isShown)
        assertEquals(listOf(View.GONE, View.GONE), avatarAndRedDot(activity))
        // from the list and from an achievement (the avatar leads back to the hub), each tab opens with its app bar and bottom bar
        for (tab in Ui.tabs) for (deep in listOf(false, true)) {
            if (StartRun.allFragments(activity).none { it is ProfileFragment && it.isResumed }) activity.findViewById<View>(R.id.userImage).performClick()
            StartRun.waitFor { StartRun.allFragments(activity).any { it is ProfileFragment && it.isResumed } }
            fragment<ProfileFragment>(activity).requireView().findViewById<View>(R.id.btnShowAll).performClick()
            StartRun.waitFor { StartRun.allFragments(activity).any { it is AchievementListFragment && it.isResumed } }
            if (deep) achievementItem(fragment<AchievementListFragment>(activity).requireView().findViewById(R.id.achievementsList), "Collector").performClick()
            StartRun.waitFor { !deep || StartRun.allFragments(activity).any { it is AchievementFragment && it.isResumed } }
            Ui.tapTab(activity, tab)
            val at = "${activity.resources.getResourceEntryName(tab)} after the achievement${if (deep) "" else "s list"}"
            assertTrue(at, Ui.barsShown(activity))
            // the tab shows the avatar, and the red dot while a new level is unseen (Collector's, until it is opened)
            val shown = listOf(View.VISIBLE, if (tab == Ui.tabs.first() && !deep) View.VISIBLE else View.GONE)
            Ui.waitFor { avatarAndRedDot(activity) == shown }
            assertEquals(at, shown, avatarAndRedDot(activity))
        }
        assertFalse("a RED INDICATOR toast showed", listOf(true, false).any { ShadowToast.showedToast("RED INDICATOR $it") })
    }

    private fun avatarAndRedDot(activity: Activity) = listOf(R.id.userImage, R.id.ivRedIndicator).map { activity.findViewById<View>(it).visibility }

    /** The list's item for the achievement named [name], scrolled into view. */
    private fun achievementItem(list: RecyclerView, name: String): View {
        @Suppress("UNCHECKED_CAST")
        val at = (list.adapter as ListAdapter<Achievement, *>).currentList.indexOfFirst { it.name == name }
        list.scrollToPosition(at)
        StartRun.settle(1)
        return list.findViewHolderForAdapterPosition(at)!!.itemView
    }

    @Test
    fun chosenGenresReachTheServer() {
        val activity = StartRun.startProgram("")
        val token = signIn(activity, "edsger.dijkstra@example.org")
        // a profile without genres sends the user on to choose them
        val dialog = fragment<ChoseGenresDialog>(activity).requireView()
        val list = dialog.findViewById<RecyclerView>(R.id.genresList)
        for (i in 0 until 3) {
            list.layoutManager!!.findViewByPosition(i)!!.performClick()
            StartRun.settle(1)
        }
        dialog.findViewById<View>(R.id.btnSave).performClick()
        StartRun.settle(5)
        assertEquals(3, server.server.chosenGenres(token).size)
    }

    @Test
    fun logoutClearsTheUserData() {
        val activity = StartRun.startProgram("")
        signIn(activity)
        fragment<ProfileFragment>(activity).requireView().findViewById<Toolbar>(R.id.toolbar).menu
            .performIdentifierAction(R.id.logout, 0)
        StartRun.settle(2)
        confirm(activity)
        assertNull(storedToken())
        // the profile closes: the screen shown holds nothing of the user who left
        StartRun.waitFor { StartRun.allFragments(activity).none { it is ProfileFragment } }
        assertFalse("Ada Lovelace" in StartRun.viewTree(activity.window.decorView))
        // the avatar shows no initials once nobody is signed in, and the next user's after a sign-in
        val initials = activity.findViewById<TextView>(R.id.userImageText)
        assertEquals("", initials.text.toString())
        signIn(activity, "alan.turing@example.org")
        assertEquals("Al", initials.text.toString())
    }

    @Test
    fun deleteAccountCallsTheServerAndClearsIt() {
        val activity = StartRun.startProgram("")
        val token = signIn(activity, "barbara.liskov@example.org")
        openSettings(activity)
        fragment<SettingFragment>(activity).requireView().findViewById<View>(R.id.btnDeleteAccount).performClick()
        StartRun.settle(2)
        confirm(activity)
        assertFalse(server.server.isSignedIn(token))
        assertNull(storedToken())
    }

    companion object {
        @JvmField
        @ClassRule
        val server = StandInServerRule()

        fun freshStart() {
            // the app runs in its default process, named after its package as on a device (WorkManager runs work only there)
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            context.applicationInfo.processName = context.packageName
            ShadowApplication.setProcessName(context.packageName)
            runBlocking { DatastoreImpl(ApplicationProvider.getApplicationContext()).clearAuthToken() }
            WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
            WorkManagerImpl.setDelegate(null)
        }

        /** Empties the preference DataStores the given app stores keep (their `dataStore` field). */
        fun clearStores(vararg stores: Any) = runBlocking {
            for (store in stores) {
                @Suppress("UNCHECKED_CAST")
                val dataStore = store.javaClass.getDeclaredField("dataStore").apply { isAccessible = true }.get(store) as DataStore<Preferences>
                dataStore.edit { it.clear() }
            }
        }

        /** Taps the avatar, signs in through the account picker and waits for the profile; gives the stored token. */
        fun signIn(activity: Activity, account: String = "ada.lovelace@example.org"): String {
            activity.findViewById<View>(R.id.userImage).performClick()
            StartRun.settle(2)
            fragment<SignInDialog>(activity).requireView().findViewById<View>(R.id.btnSignIn).performClick()
            val request = shadowOf(activity).nextStartedActivityForResult
            // the picker finishes in onCreate, so (as on a device) it is never started or shown as a window
            val picker = Robolectric.buildActivity(SignInActivity::class.java,
                request.intent.putExtra(SignInClient.EXTRA_ACCOUNT, account)).create().get()
            shadowOf(activity).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
            StartRun.settle(8)
            val token = storedToken()
            assertNotNull("no token stored after sign-in", token)
            return token!!
        }

        /** The settings screen, by its tab. */
        fun openSettings(activity: Activity) = Ui.tapTab(activity, R.id.graph_settings)

        /** Confirms the open confirmation sheet (its "yes" button). */
        fun confirm(activity: Activity) {
            StartRun.allFragments(activity)
                .mapNotNull { it.view?.findViewById<View>(R.id.confirm) }.first().performClick()
            StartRun.settle(4)
        }

        fun storedToken(): String? = runBlocking {
            DatastoreImpl(ApplicationProvider.getApplicationContext()).authTokenFlow().first()
        }

        inline fun <reified T : Fragment> fragment(activity: Activity): T = StartRun.fragment(activity)
    }
}
