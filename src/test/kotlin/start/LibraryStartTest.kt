package start

import android.app.Activity
import android.Manifest
import android.app.DownloadManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.CursorWrapper
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.os.bundleOf
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.ixdevia.abookpro.billing.sku.SubscriptionType
import com.ixdevia.abookpro.common.strategies.BookInfoSourceStrategy
import java.time.Duration
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.widget.EditText
import android.widget.ProgressBar
import app.permission.getStoragePermissions
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.ixdevia.abookpro.download.DownloadService
import com.ixdevia.abookpro.download.DownloadWorker
import com.ixdevia.abookpro.mybooks.MyBooksFragment
import com.ixdevia.abookpro.bookslist.view.books.BooksListFragment
import androidx.media3.common.Player
import com.ixdevia.abookpro.player.common.PlaybackStateHolder
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.ixdevia.abookpro.App
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.favorite.FavoriteTabFragment
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * My library from the program's start against the stand-in server: favourites,
 * bookmarks, history, imported local books and downloads, each driven through the screens as a user does.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class LibraryStartTest {

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val component get() = app.generatedComponent() as AppComponent

    @Test
    fun favouriteAddedOnTheBookPageShowsOnTheFavouritesTabAndTheServer() {
        val token = signIn("favourites-user")
        val activity = StartRun.startProgram("https://service.example/book?id=102")
        val page = screen(activity)
        page.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.item_favorite, 0)
        waitFor { server.server.favourites(token) == listOf(102L) }

        bottomBar(activity).selectedItemId = R.id.graph_favorites
        waitFor { "The War of the Worlds" in tree(activity) }
        assertEquals(R.id.favoriteTabFragment, StartRun.navController(activity).currentDestination?.id)
        val tabs = StartRun.fragment<FavoriteTabFragment>(activity).requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf(app.getString(R.string.favorite_toolbar_title), app.getString(R.string.bookmarks)), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun bookmarksListOpenThePlayerAtTheirPositionAndDelete() {
        val token = signIn("bookmarks-user")
        val track = trackIds(103)[1]
        StartRun.post(server.server.baseUrl(), token, "bookmarks/create", "book_id=103&track_id=$track&type=2&time=3000&name=" + URLEncoder.encode("The Nautilus", "UTF-8"))
        StartRun.post(server.server.baseUrl(), token, "bookmarks/create", "book_id=103&track_id=$track&type=2&time=1000&name=" + URLEncoder.encode("The Maelstrom", "UTF-8"))
        // a book page seen first (it hides the app bar that holds the selection toolbar while it shows)
        val activity = StartRun.startProgram("https://service.example/book?id=103")
        bottomBar(activity).selectedItemId = R.id.graph_favorites
        StartRun.settle(3)
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        waitFor { "The Nautilus" in tree(activity) && "The Maelstrom" in tree(activity) }

        // where the bookmark's track first plays from, as the player reports it (the 6 s track may end before a
        // poll on a loaded machine)
        val controller = component.playbackControllerProvider.get()
        waitFor { controller.controller != null }
        var openedAt: Long? = null
        controller.controller!!.addListener(object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) {
                if (openedAt == null && player.currentMediaItem?.mediaId == track.toString()) openedAt = player.currentPosition
            }
        })
        click(textView(activity, "The Nautilus"))
        waitFor { openedAt != null }
        assertTrue("opened at $openedAt", openedAt!! >= 3000)

        // two selected as a user does, both deleted from the tab, Room and the server
        deleteSelected(activity, activity.findViewById(R.id.bookmarksList), "The Nautilus", "The Maelstrom")
        waitFor { server.server.bookmarks(token).isEmpty() && "The Nautilus" !in tree(activity) && "The Maelstrom" !in tree(activity) }
        assertEquals(0, runBlocking { component.databaseProvider.get().bookmarkDao().getAll() }.size)
    }

    @Test
    fun viewedHistoryRowsDelete() {
        val token = signIn("history-user")
        val activity = StartRun.startProgram("https://service.example/book?id=104")
        waitFor { server.server.viewed(token) == listOf(104L) }
        StartRun.navController(activity).navigate(R.id.graph_book_info, bundleOf("strategy" to BookInfoSourceStrategy.AppBook(102, null)))
        waitFor { server.server.viewed(token) == listOf(102L, 104L) }
        StartRun.navController(activity).navigate(R.id.graph_overview)
        waitFor { "Around the World in Eighty Days" in tree(activity) }
        // the history carousel's "show all" opens its list
        val viewed = activity.getString(R.string.viewed_books_title)
        // the home hides a row until its books have come (its title is in the tree before it shows)
        waitFor { views(activity.findViewById(R.id.navHostFragment)).any { it is TextView && it.isShown && it.text.toString() == viewed } }
        val carousel = generateSequence(textView(activity, viewed) as View) { it.parent as? View }
            .first { it.findViewById<View>(R.id.showAll) != null }
        carousel.findViewById<View>(R.id.showAll).performClick()
        val list = { StartRun.allFragments(activity).filterIsInstance<BooksListFragment>().lastOrNull()?.view }
        waitFor { list()?.let { tree(it).contains("Around the World in Eighty Days") && tree(it).contains("The War of the Worlds") } == true }

        deleteSelected(activity, list()!!, "Around the World in Eighty Days", "The War of the Worlds")
        waitFor { server.server.viewed(token).isEmpty() && "Around the World in Eighty Days" !in tree(screen(activity).requireView()) }
    }

    @Test
    fun localFolderImportsAsABookEditedSavedListedSortedPlayedAndDeleted() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val media = Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        val activity = StartRun.startProgram("")
        val navigator = StartRun.navController(activity)
        // home's "my books" row: its "show all" opens my books
        fun showAll() {
            val button = { activity.findViewById<View>(R.id.local)?.findViewById<View>(R.id.showAll) }
            waitFor { button()?.isShown == true }
            click(button()!!)
            waitFor { navigator.currentDestination?.id == R.id.myBooksFragment && screen(activity) is MyBooksFragment }
        }
        showAll()
        // the files last 15 s each (MediaStore rows 1 to 4, as the imports add them)
        for (id in 1..4) ShadowMediaMetadataRetriever.addMetadata("${MediaStore.Audio.Media.EXTERNAL_CONTENT_URI}/$id",
            MediaMetadataRetriever.METADATA_KEY_DURATION, "15000")
        // saved from the editor, the book is listed back on "my books"
        importFolder(activity, media, "Island Tales", "Robert Stevenson")
        waitFor { navigator.currentDestination?.id == R.id.myBooksFragment && "Island Tales" in tree(activity) }
        importFolder(activity, media, "Zebra Stories", "Rudyard Kipling")
        waitFor { "Zebra Stories" in tree(activity) }

        // my books: newest first, then A-Z from the sort screen
        waitFor { screen(activity) is MyBooksFragment && tree(activity).let { it.indexOf("Zebra Stories") in 0 until it.indexOf("Island Tales") } }
        screen(activity).requireView().findViewById<View>(R.id.sort).performClick()
        waitFor { navigator.currentDestination?.id == R.id.localBooksSortFragment }
        val az = activity.getString(R.string.filter_alphabet_asc)
        waitFor { "\"$az\"" in tree(activity) }
        click(textView(activity, az))
        screen(activity).requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.applyFilter, 0)
        waitFor { navigator.currentDestination?.id == R.id.myBooksFragment &&
            tree(activity).let { it.indexOf("Island Tales") in 0 until it.indexOf("Zebra Stories") } }
        assertTrue(Ui.barsShown(activity))

        // played from its page
        click(textView(activity, "Island Tales"))
        waitFor { navigator.currentDestination?.parent?.id == R.id.graph_book_info }
        StartRun.settle(2)
        screen(activity).requireView().findViewById<View>(R.id.btnPlayBook).performClick()
        waitFor { PlaybackStateHolder.playbackState.value?.title == "Island Tales" }
        assertEquals(2, PlaybackStateHolder.playbackState.value?.tracks?.size)
        // its chapter list gives each track's length, the same each time it opens
        val player = PlaybackStartTest.openPlayer(activity)
        val manager = (activity as FragmentActivity).supportFragmentManager
        repeat(2) {
            // the button takes one tap a second (the clock is the test's)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100))
            player.findViewById<View>(R.id.btnAudioTrack).performClick()
            val list = { manager.findFragmentByTag("PlaylistDialog")?.view?.findViewById<RecyclerView>(R.id.playlist) }
            waitFor { list()?.childCount == 2 }
            assertEquals(listOf("(00:15)", "(00:15)"), (0..1).map { list()!!.getChildAt(it).findViewById<TextView>(R.id.trackName).text.takeLast(7).toString() })
            (manager.findFragmentByTag("PlaylistDialog") as DialogFragment).dismiss()
            waitFor { manager.findFragmentByTag("PlaylistDialog") == null }
        }
        Ui.navigationButton(player.findViewById(R.id.toolbar)).performClick()
        waitFor { player.currentState == R.id.collapsed }

        // deleted from my books
        navigator.navigate(R.id.graph_overview)
        showAll()
        waitFor { "Zebra Stories" in tree(activity) }
        val row = generateSequence(textView(activity, "Zebra Stories") as View) { it.parent as? View }.first { it.findViewById<View>(R.id.ivDelete) != null }
        row.findViewById<View>(R.id.ivDelete).performClick()
        StartRun.settle(2)
        confirmDialog()
        waitFor { "Zebra Stories" !in tree(activity) && "Island Tales" in tree(activity) }

        // left by its back arrow, the back key or a tab, home and each tab have their bottom bar
        Ui.tapBackArrow(activity)
        waitFor { navigator.currentDestination?.id == R.id.booksOverviewFragment && screen(activity).isResumed }
        assertTrue(Ui.barsShown(activity))
        showAll()
        activity.onBackPressed()
        waitFor { navigator.currentDestination?.id == R.id.booksOverviewFragment && screen(activity).isResumed }
        assertTrue(Ui.barsShown(activity))
        showAll()
        for (tab in Ui.tabs.drop(1)) {
            Ui.tapTab(activity, tab)
            assertTrue(activity.resources.getResourceEntryName(tab), Ui.barsShown(activity))
        }
    }

    @Test
    @Config(shadows = [DownloadManagerStandIn::class])
    fun downloadIsRefusedWithoutPremiumAndWithPremiumTheTracksLandInTheDownloadFolderAndTheShelfListsTheBook() {
        val permissions = getStoragePermissions()
        shadowOf(app).grantPermissions(*permissions)
        // the player's download is download work (WorkManager runs work in the app's default process only)
        val token = PlaybackStartTest.startListener(server.server, "download-user")
        val activity = StartRun.startProgram("https://service.example/book?id=105")
        val navigator = StartRun.navController(activity)
        screen(activity).requireView().findViewById<View>(R.id.btnDownloadBook).performClick()
        waitFor { navigator.currentDestination?.parent?.id == R.id.graph_subscriptions }
        assertEquals(null, startedDownload())
        // the expanded player's "Download book" (the book played from its page) opens Subscriptions on Premium too, the
        // player collapsed, and downloads nothing
        activity.onBackPressed()
        waitFor { screen(activity).view?.findViewById<View>(R.id.btnPlayBook)?.isShown == true }
        screen(activity).requireView().findViewById<View>(R.id.btnPlayBook).performClick()
        val player = PlaybackStartTest.openPlayer(activity)
        player.findViewById<View>(R.id.btnDownloadBook).performClick()
        waitFor { navigator.currentDestination?.parent?.id == R.id.graph_subscriptions && player.currentState == R.id.collapsed }
        assertEquals(SubscriptionType.PREMIUM, navigator.currentBackStackEntry?.arguments?.get("type"))
        assertEquals(listOf<Any>(), WorkManager.getInstance(app).getWorkInfosByTag("DownloadWorker").get())

        // a month's premium, as the billing library reports a purchase
        val purchase = Purchase("""{"orderId":"GPA.1","packageName":"${app.packageName}","productId":"month","productIds":["month"],""" +
            """"purchaseTime":1,"purchaseState":0,"purchaseToken":"premium-token","acknowledged":true}""", "")
        (component.billingManagerProvider.get() as PurchasesUpdatedListener)
            .onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), mutableListOf(purchase))
        assertTrue(component.billingManagerProvider.get().hasPremium())
        // two books, one after the other
        val books = listOf(Triple(105L, "A Study in Scarlet", setOf("Part one.mp3", "Part two.mp3")),
            Triple(107L, "Pride and Prejudice", setOf("Volume 1.mp3", "Volume 2.mp3")))
        for ((index, book) in books.withIndex()) {
            val (id, title, tracks) = book
            navigator.navigate(R.id.graph_book_info, bundleOf("strategy" to BookInfoSourceStrategy.AppBook(id, null)))
            waitFor { navigator.currentDestination?.parent?.id == R.id.graph_book_info }
            waitFor { screen(activity).view?.let { Ui.text(it, title) } != null }
            StartRun.settle(1)
            screen(activity).requireView().findViewById<View>(R.id.btnDownloadBook).performClick()
            var started: Intent? = null
            waitFor { startedDownload()?.also { started = it } != null }
            val intent = started!!
            // the host runs the service and its DownloadManager fetches what was enqueued
            Robolectric.buildService(DownloadService::class.java, intent).create().startCommand(0, 1)
            val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
            waitFor { downloads.requestCount == 2 * (index + 1) }
            val folder = File(app.getExternalFilesDir(null), "abook/$title")
            val enqueuedRequests = (0L..100_000L).mapNotNull { downloads.getRequest(it) }.drop(2 * index)
            val asked = enqueuedRequests.map { shadowOf(it).let { r -> "${r.uri} -> ${r.destination}" } }
            for (enqueued in enqueuedRequests) {
                val request = shadowOf(enqueued)
                val bytes = URL(request.uri.toString()).readBytes()
                File(request.destination.path!!).writeBytes(bytes)
                request.bytesSoFar = bytes.size.toLong()
                request.status = DownloadManager.STATUS_SUCCESSFUL
            }
            StartRun.settle(2)
            val landed = folder.listFiles()!!.filter { it.name.endsWith(".mp3") }.associate { it.name to it.length() }
            assertEquals("$landed from $asked", tracks, landed.filterValues { it > 44 }.keys)

            // the service sees every track done: the book is on the server's loaded books and on the downloaded shelf
            waitFor(60) { id in server.server.loaded(token) }
        }
        navigator.navigate(R.id.graph_overview)
        val shelf = { activity.findViewById<View>(R.id.loaded)?.findViewById<RecyclerView>(R.id.recyclerView) }
        waitFor(60) { shelf()?.isShown == true && "A Study in Scarlet" in tree(shelf()!!) }
        // its card as wide as the other rows' cards (two show side by side)
        val card = generateSequence(textView(shelf()!!, "A Study in Scarlet") as View) { it.parent as? View }.first { it.id == R.id.backgroundBook }
        // (the first other row's card that home shows, whichever row has loaded)
        val other = { activity.findViewById<View>(R.id.navHostFragment).findViewById<View>(R.id.book) }
        waitFor { other()?.isLaidOut == true }
        assertEquals(other().width, card.width)

        // its "show all" opens the downloaded list with both books
        activity.findViewById<View>(R.id.loaded).findViewById<View>(R.id.showAll).performClick()
        val list = { StartRun.allFragments(activity).filterIsInstance<BooksListFragment>().lastOrNull()?.view }
        waitFor { navigator.currentDestination?.id == R.id.booksListFragment && list()?.let { "A Study in Scarlet" in tree(it) && "Pride and Prejudice" in tree(it) } == true }
        activity.onBackPressed()
        waitFor { screen(activity).isResumed && shelf()?.let { Ui.text(it, "A Study in Scarlet") } != null }

        // deleted from the shelf, it leaves the shelf and the server's loaded books
        val row = generateSequence(textView(shelf()!!, "A Study in Scarlet") as View) { it.parent as? View }
            .first { it.findViewById<View>(R.id.ivDelete)?.isShown == true }
        row.findViewById<View>(R.id.ivDelete).performClick()
        StartRun.settle(1)
        confirmDialog()
        // (and its stop work has ended: it would stop the next download of the book)
        waitFor(60) { server.server.loaded(token) == listOf(107L) && "A Study in Scarlet" !in tree(shelf()!!) &&
            WorkManager.getInstance(app).getWorkInfosByTag("StopDownloadWorker").get().let { it.isNotEmpty() && it.all { work -> work.state.isFinished } } }
        // and its tracks leave the download folder
        assertEquals(listOf<String>(), File(app.getExternalFilesDir(null), "abook/A Study in Scarlet").list()?.toList().orEmpty())

        // the expanded player's "Download book" (subscribed) asks for the storage permissions; given, it downloads the
        // book it plays ("Download started") as download work
        shadowOf(app).denyPermissions(*permissions)
        PlaybackStartTest.openPlayer(activity).findViewById<View>(R.id.btnDownloadBook).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(permissions.toList(), request?.requestedPermissions?.toList())
        shadowOf(app).grantPermissions(*permissions)
        activity.onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED })
        waitFor { activity.getString(R.string.start_download) in StartRun.viewTree(activity.window.decorView) }
        Ui.navigationButton(player.findViewById(R.id.toolbar)).performClick()

        // the DownloadManager has written the first of its two tracks: the card shows the bar at the bytes written and
        // the MB figures (under one MB here), on the shelf and on its "show all" list, which shows its cancel-all button
        val title = "A Study in Scarlet"
        val manager = app.getSystemService(DownloadManager::class.java)
        val downloads = shadowOf(manager)
        val urls = trackUrls(105)
        val requests = { (0L..100_000L).filter { id -> downloads.getRequest(id)?.let { shadowOf(it).uri.toString() in urls } == true } }
        val downloadCard = { root: View -> generateSequence(Ui.text(root, title) as View?) { it.parent as? View }.firstOrNull { it.findViewById<View>(R.id.item_running_download_book) != null } }
        waitFor(60) { requests().size == 2 }
        val tracks = urls.map { URL(it).readBytes() }
        requests().forEach { shadowOf(downloads.getRequest(it)).status = DownloadManager.STATUS_RUNNING }
        val first = shadowOf(downloads.getRequest(requests()[0]))
        File(first.destination.path!!).writeBytes(tracks[0])
        first.bytesSoFar = tracks[0].size.toLong()
        val progress = 100 * tracks[0].size / tracks.sumOf { it.size }
        fun running(root: View) = downloadCard(root)?.let { it.findViewById<ProgressBar>(R.id.downloadProgress).let { bar -> bar.isShown && bar.progress == progress } &&
            it.findViewById<TextView>(R.id.tvDownloadedData).text.toString() == "0 /" && it.findViewById<TextView>(R.id.tvTotalData).text.toString() == "0 MB" } == true
        val cancelAll = { list()!!.findViewById<View>(R.id.btnCancelAllDownloads) }
        waitFor(60) { running(shelf()!!) }
        activity.findViewById<View>(R.id.loaded).findViewById<View>(R.id.showAll).performClick()
        waitFor { list()?.let { running(it) } == true && cancelAll().isShown }
        activity.onBackPressed()
        waitFor { screen(activity).isResumed && shelf()?.let { running(it) } == true }

        // its cancel asks first; confirmed, the download stops (its tracks leave the DownloadManager) and the card goes
        downloadCard(shelf()!!)!!.findViewById<View>(R.id.item_running_download_book).findViewById<View>(R.id.ivCancel).performClick()
        waitFor(10) { ShadowDialog.getShownDialogs().any { it.isShowing && Ui.text(it.window!!.decorView, activity.getString(R.string.dialog_cancel_download)) != null } }
        confirmDialog()
        waitFor(60) { requests().isEmpty() && Ui.text(shelf()!!, title) == null }

        // started again, the DownloadManager loses its tracks: the card shows the failure; its retry starts the
        // download again (the DownloadManager is asked for the tracks anew)
        DownloadWorker.WorkEnqueuer.enqueueDownload(app, 105)
        waitFor(60) { requests().size == 2 }
        manager.remove(*requests().toLongArray())
        val retry = { downloadCard(shelf()!!)?.findViewById<View>(R.id.ivRetry)?.takeIf { it.isShown } }
        waitFor(60) { retry() != null }
        retry()!!.performClick()
        waitFor(60) { requests().size == 2 }

        // held running, the downloaded list's cancel-all asks first; confirmed, the download stops and the button goes
        requests().forEach { shadowOf(downloads.getRequest(it)).status = DownloadManager.STATUS_RUNNING }
        activity.findViewById<View>(R.id.loaded).findViewById<View>(R.id.showAll).performClick()
        waitFor(60) { list()?.let { cancelAll().isShown } == true }
        click(cancelAll())
        waitFor(10) { ShadowDialog.getShownDialogs().any { it.isShowing && Ui.text(it.window!!.decorView, activity.getString(R.string.dialog_cancel_all_downloads)) != null } }
        assertEquals(2, requests().size)
        confirmDialog()
        waitFor(60) { requests().isEmpty() && !cancelAll().isShown }
        StartRun.settle(3)
        assertEquals(View.GONE, cancelAll().visibility)
    }

    @After
    fun dropWorkManager() = WorkManagerImpl.setDelegate(null)

    // ---------------------------------------------------------------- helpers

    /** The folder picker's answer: a folder of two audio files (made here) that MediaStore lists, then the editor. */
    private fun importFolder(activity: Activity, media: MediaStoreStandIn, title: String, author: String) {
        val folder = File(Environment.getExternalStorageDirectory(), "Audiobooks/$title").apply { mkdirs() }
        for (name in listOf("01 Opening.wav", "02 Ending.wav")) {
            val file = File(folder, name).apply { writeBytes(URL(trackUrls(101).first()).readBytes()) }
            media.add(file, "Audiobooks/$title/")
        }
        screen(activity).requireView().findViewById<View>(R.id.btnAddBook).performClick()
        StartRun.settle(1)
        val picker = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .first { it.intent.action == Intent.ACTION_OPEN_DOCUMENT_TREE }
        val tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Audiobooks/$title")
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
        // the editor with its track list laid out, without the bottom bar
        waitFor { StartRun.navController(activity).currentDestination?.id == R.id.bookRedactorFragment && screen(activity).view?.findViewById<TextView>(R.id.trackName) != null }
        val editor = screen(activity).requireView()
        assertTrue(!bottomBar(activity).isShown)
        assertEquals("01 Opening.wav", editor.findViewById<TextView>(R.id.trackName).text.toString())
        editor.findViewById<EditText>(R.id.evBookNameInput).setText(title)
        editor.findViewById<EditText>(R.id.evBookAuthorInput).setText(author)
        editor.findViewById<EditText>(R.id.evBookReaderInput).setText("A reader")
        editor.findViewById<View>(R.id.btnSave).performClick()
        waitFor { StartRun.navController(activity).currentDestination?.id != R.id.bookRedactorFragment }
    }

    /** The DownloadService intent the book page started, if any. */
    private fun startedDownload(): Intent? = generateSequence { shadowOf(app).nextStartedService }
        .firstOrNull { it.component?.className == DownloadService::class.java.name }

    /** Signs in as Google sign-in does: the server's token for a new user's code, kept where the app keeps it. */
    private fun signIn(code: String): String {
        val token = server.server.signIn(code)
        runBlocking { component.datastoreProvider.get().saveAuthToken(token) }
        return token
    }

    private fun trackUrls(bookId: Long): List<String> {
        val book = URL(server.server.baseUrl() + "books/$bookId").readText()
        return JsonParser.parseString(book).asJsonObject.getAsJsonArray("tracks").map { it.asJsonObject["url"].asString }
    }

    private fun trackIds(bookId: Long): List<Long> {
        val book = URL(server.server.baseUrl() + "books/$bookId").readText()
        return JsonParser.parseString(book).asJsonObject.getAsJsonArray("tracks").map { it.asJsonObject["id"].asLong }
    }

    private fun bottomBar(activity: Activity) = activity.findViewById<BottomNavigationView>(R.id.bottomBar)

    /** The fragment the nav host shows. */
    private fun screen(activity: Activity): Fragment = (activity.also { lastActivity = it } as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<NavHostFragment>().first().childFragmentManager.primaryNavigationFragment!!

    /** The activity's views, the player screen over them left out (it shows the book last played). */
    private fun tree(activity: Activity): String {
        lastActivity = activity
        val lines = StartRun.viewTree(activity.window.decorView).lines()
        val at = lines.indexOfFirst { "#playerFragment" in it }
        if (at < 0) return lines.joinToString("\n")
        val depth = lines[at].takeWhile { it == ' ' }.length
        val end = (at + 1 until lines.size).firstOrNull { lines[it].takeWhile { c -> c == ' ' }.length <= depth } ?: lines.size
        return (lines.take(at) + lines.drop(end)).joinToString("\n")
    }

    private fun tree(view: View) = StartRun.viewTree(view)

    /** Settles the main looper in short rounds until [done] holds (at most [rounds] x 300 ms). */
    private fun waitFor(rounds: Int = 30, done: () -> Boolean) {
        repeat(rounds) {
            if (done()) return
            StartRun.settle(1)
        }
        if (!done()) {
            val controller = component.playbackControllerProvider.get().controller
            throw AssertionError("not reached in ${rounds * 300} ms; player: ${PlaybackStateHolder.playbackState.value?.id} " +
                "${controller?.currentMediaItemIndex}/${controller?.mediaItemCount} at ${controller?.currentPosition}; " +
                "screen:\n" + (lastActivity?.let { "${StartRun.navController(it).currentDestination}\n" + tree(it) } ?: ""))
        }
    }

    private var lastActivity: Activity? = null

    private fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    private fun textView(activity: Activity, text: String) = textView(activity.findViewById<View>(R.id.navHostFragment), text)

    private fun textView(root: View, text: String): TextView = views(root)
        .filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }

    private fun clickableAncestor(view: View): View =
        generateSequence(view) { it.parent as? View }.first { it.isClickable || it.isLongClickable || it.parent is RecyclerView }

    /** A finger's long press on the list row holding [view] (what the selection tracker reads). */
    private fun longPress(view: View) = press(view, ViewConfiguration.getLongPressTimeout() + 300L)

    /** A finger's tap on the list row holding [view]. */
    private fun tap(view: View) = press(view, 50)

    private fun press(view: View, holdMillis: Long) {
        val item = generateSequence(view) { it.parent as? View }.first { it.parent is RecyclerView }
        val list = item.parent as RecyclerView
        val x = item.left + item.width / 2f
        val y = item.top + item.height / 2f
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis))
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        StartRun.settle(1)
    }

    /**
     * Selects two rows as a user does (a long press on the row showing [first], then a tap on the one showing
     * [second]) and deletes them from the selection toolbar that shows, confirming the question.
     */
    private fun deleteSelected(activity: Activity, list: View, first: String, second: String) {
        longPress(textView(list, first))
        tap(textView(list, second))
        val toolbar = activity.findViewById<Toolbar>(R.id.selectionToolbar)
        waitFor(5) { toolbar.isShown && toolbar.title == activity.getString(R.string.selected_template, 2) }
        toolbar.findViewById<View>(R.id.delete).performClick()
        StartRun.settle(1)
        confirmDialog()
    }

    /** Confirms the dialog on screen (the delete question). */
    private fun confirmDialog() {
        waitFor(10) { ShadowDialog.getShownDialogs().any { it.isShowing && it.window?.decorView?.findViewById<View>(R.id.confirm) != null } }
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }
        val confirm = dialogs.reversed().firstNotNullOfOrNull { it.window?.decorView?.findViewById<View>(R.id.confirm) }
            ?: throw AssertionError("no dialog asks: " + dialogs.joinToString { it.javaClass.name + "\n" + it.window?.decorView?.let(StartRun::viewTree) })
        confirm.performClick()
        StartRun.settle(1)
    }

    private fun click(view: View) {
        clickableAncestor(view).performClick()
        StartRun.settle(1)
    }

    companion object {
        @JvmField
        @ClassRule
        val server = StandInServerRule()
    }
}

/**
 * Stands in for the host's MediaStore audio table (content://media/external/audio/media): the files a test adds,
 * with their display name, relative_path, path and type, queried with the caller's selection.
 */
class MediaStoreStandIn : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _display_name TEXT, relative_path TEXT, _data TEXT, is_music INTEGER, mime_type TEXT)")
        return true
    }

    fun add(file: File, relativePath: String) {
        db.insert("audio", null, ContentValues().apply {
            put("_display_name", file.name)
            put("relative_path", relativePath)
            put("_data", file.path)
            put("is_music", 1)
            put("mime_type", "audio/x-wav")
        })
    }

    private fun rowSelection(uri: Uri, selection: String?): String? =
        uri.lastPathSegment?.toLongOrNull()?.let { "_id = $it" } ?: selection

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        db.query("audio", projection?.let { arrayOf(*it) }, rowSelection(uri, selection), selectionArgs?.let { arrayOf(*it) }, null, null, sortOrder)

    override fun getType(uri: Uri): String? =
        query(uri, arrayOf("mime_type"), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}

/**
 * Robolectric's DownloadManager with a device's query cursor: the shadow's cursor lacks isAfterLast and isNull, which
 * the download work and its stop call on it (the shadow's columns always hold a value).
 */
@Implements(DownloadManager::class)
class DownloadManagerStandIn : ShadowDownloadManager() {
    @Implementation
    override fun query(query: DownloadManager.Query): Cursor = object : CursorWrapper(super.query(query)) {
        override fun isAfterLast() = position >= count

        override fun isNull(columnIndex: Int) = false
    }
}
