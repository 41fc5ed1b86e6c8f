package start

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.view.KeyEvent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.ixdevia.abookpro.player.general.MediaService
import android.appwidget.AppWidgetManager
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.test.core.app.ApplicationProvider
import android.os.SystemClock
import androidx.work.Clock
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.garvedex.abook.widget.AbookWidgetProvider
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.player.PlayerViewModel
import com.ixdevia.abookpro.local.datastore.DatastoreImpl
import com.ixdevia.abookpro.main.MainActivity
import com.ixdevia.abookpro.player.common.PlaybackStateHolder
import com.ixdevia.abookpro.player.common.dialogs.ConnectionLostBottomSheetDialog
import com.ixdevia.abookpro.player.general.PlayerActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import standin.server.StandInServer

/**
 * Playback from the program's start against the stand-in server: the book page's play button hands the book
 * to MediaService (media3 session, ExoPlayer streaming the server's tracks); the mini player opens the player
 * screen, whose buttons work the player, the bookmark and the sleep timer.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class PlaybackStartTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var token: String
    private var current: Activity? = null

    /** What the player and the progress worker are doing, for a failure's message. */
    private fun state(): String {
        val player = current?.let { (it as PlayerActivity).playbackController.controller }
        val work = androidx.work.WorkManager.getInstance(app).getWorkInfosByTag("SAVE_PROGRESS_WORKER").get()
        return "player: state=${player?.playbackState} playWhenReady=${player?.playWhenReady} " +
            "item=${player?.currentMediaItemIndex} position=${player?.currentPosition} error=${player?.playerError} " +
            "speed=${player?.playbackParameters?.speed}; screen=${screenState()}; " +
            "progress work: ${work.map { it.state }}; Room: ${StartRun.savedProgress(101)}; " +
            "process ${android.app.Application.getProcessName()} / ${app.applicationInfo.processName}"
    }

    /** The player screen's motion state and the dialogs over it, for a failure's message. */
    private fun screenState(): String = (current as? FragmentActivity)?.supportFragmentManager?.let { manager ->
        val layout = manager.findFragmentById(R.id.playerFragment)?.view as? MotionLayout
        "${layout?.currentState?.let { if (it == -1) "moving" else app.resources.getResourceEntryName(it) }} " +
            manager.fragments.filterIsInstance<DialogFragment>().map { it.javaClass.simpleName }
    } ?: "none"

    @Before
    fun signIn() {
        token = startListener(server.server, "playback")
    }

    @After
    fun dropWorkManager() = WorkManagerImpl.setDelegate(null)

    private fun playBook(): Activity {
        val activity = StartRun.startProgram("https://service.example/book?id=101")
        activity.findViewById<View>(R.id.btnPlayBook).performClick()
        current = activity
        // started: the book may play on to its end before the test looks (its audio goes out as fast as decoded)
        waitStill("the service's player plays the book") { player(activity).run { mediaItemCount == 3 && playWhenReady } }
        return activity
    }

    /**
     * Home's mini player, screen content (the nav host) and bottom bar once the player's transition has run (its frames
     * drawn): all shown, on rows of their own from the top down (their frames on the screen don't overlap).
     */
    private fun assertBarAndMiniPlayerApart(activity: Activity) {
        val screen = playerLayout(activity)
        StartRun.drawTransition(screen)
        // at rest collapsed, with what the transition posted to the bar run
        waitFor("the mini player") { screen.currentState == R.id.collapsed }
        StartRun.settle(1)
        val (mini, content, bar) = listOf(screen.findViewById(R.id.miniPlayer), activity.findViewById(R.id.navHostFragment), activity.findViewById<View>(R.id.bottomBar)).map {
            val top = IntArray(2).also(it::getLocationOnScreen)[1]
            assertTrue("${it.resources.getResourceEntryName(it.id)} shown", it.isShown)
            top until top + it.height
        }
        assertTrue("mini player $mini, content $content, bottom bar $bar", mini.last < content.first && content.last < bar.first)
    }

    /** A button of the player screen's controls (the mini player holds some of the same ids). */
    private fun control(screen: View, id: Int): View = screen.findViewById<View>(R.id.controlButtons).findViewById(id)

    /** A tap on a control, as the user makes it: once the screen rests expanded (it acts on taps only then). */
    private fun tap(screen: View, id: Int) {
        waitFor("the expanded player screen") { (screen as MotionLayout).currentState == R.id.expanded }
        control(screen, id).performClick()
    }

    /**
     * The pause button as the user presses it: on a player that plays. A book that played to its end meanwhile (its
     * audio goes out as fast as decoded) is started again from the chapter list's [chapter].
     */
    private fun pause(activity: Activity, screen: View, chapter: Int = 0) {
        repeat(5) {
            waitStill("the player plays or has ended") { player(activity).run { isPlaying || playbackState == Player.STATE_ENDED } }
            if (player(activity).isPlaying) {
                buttonsShowPause(screen, true)
                tap(screen, R.id.playPause)
                waitStill("the player paused") { !player(activity).playWhenReady }
                buttonsShowPause(screen, false)
                return
            }
            chapter(activity, screen, chapter)
        }
        fail("the player never played (${state()})")
    }

    /** The play/pause buttons of the player screen and of the mini player: both show pause (selected) or both play. */
    private fun buttonsShowPause(screen: View, pause: Boolean) = waitStill("both play/pause buttons show ${if (pause) "pause" else "play"}") {
        listOf(control(screen, R.id.playPause), miniPlayPause(screen)).all { it.isSelected == pause }
    }

    private fun miniPlayPause(screen: View): View = screen.findViewById<View>(R.id.miniPlayer).findViewById(R.id.playPause)

    /** The chapter list of the player screen: a tap on chapter [index]. */
    private fun chapter(activity: Activity, screen: View, index: Int) {
        // the button takes one tap a second (the clock is the test's)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100))
        screen.findViewById<View>(R.id.btnAudioTrack).performClick()
        val manager = (activity as FragmentActivity).supportFragmentManager
        waitFor("the chapter list") { manager.findFragmentByTag("PlaylistDialog")?.view != null }
        val list = manager.findFragmentByTag("PlaylistDialog")!!.requireView().findViewById<RecyclerView>(R.id.playlist)
        waitFor("the chapters") { list.childCount == 3 }
        list.getChildAt(index).performClick()
    }

    /** A tap on the seek bar at [fraction] of its width; returns the position the bar then shows. */
    private fun tapSeekBar(screen: View, fraction: Float): Long {
        val bar = screen.findViewById<SeekBar>(R.id.seekbar)
        waitFor("the seek bar knows the track's length") { bar.max > 0 && bar.width > 0 }
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * fraction
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            bar.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x, bar.height / 2f, 0))
        }
        return bar.progress.toLong()
    }

    /**
     * Waits for [done] moving the clock in small steps: the player plays on only as the clock moves (under
     * Robolectric the audio goes out as fast as it is decoded), so a player that plays is caught near where it is.
     */
    private fun waitStill(what: String, done: () -> Boolean) {
        repeat(3000) {
            if (done()) return
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
            Thread.sleep(3)
        }
        assertTrue("$what (${state()})", done())
    }

    /** Settles until [done] holds (each round 300 ms of the clock), at most [rounds] rounds. */
    private fun waitFor(what: String, rounds: Int = 30, done: () -> Boolean) {
        repeat(rounds) {
            if (done()) return
            StartRun.settle(1)
        }
        assertTrue("$what (${state()})", done())
    }

    private fun player(activity: Activity): MediaController =
        requireNotNull((activity as PlayerActivity).playbackController.controller) { "no session controller" }

    private fun playerViewModel(activity: Activity) =
        ViewModelProvider(activity as FragmentActivity)[PlayerViewModel::class.java]

    /** Advances the clock in steps while the player's and the server's threads catch up. */
    private fun runFor(duration: Duration) {
        val step = Duration.ofMillis(500)
        var left = duration
        while (!left.isNegative && !left.isZero) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(step)
            Thread.sleep(20)
            left = left.minus(step)
        }
        StartRun.settle(2)
    }

    @Test
    fun playingABookStreamsItsTracksFromTheServer() {
        val served = server.server.audioServed().size
        val player = player(playBook())

        assertEquals(3, player.mediaItemCount)
        // the player moves on through the tracks to the last, each fetched from the server in order
        waitFor("the last chapter", 100) { player.currentMediaItemIndex == 2 && 10103L in server.server.audioServed().drop(served) }
        // from where the book starts (its first chapter, or a position saved before) on to the last, in order
        val fetched = server.server.audioServed().drop(served).distinct()
        assertEquals(listOf(10101L, 10102L, 10103L).takeLast(fetched.size), fetched)

        // at its last chapter, another book (two chapters) played from its page: the mini player names its chapter and
        // follows previous and next, and the player screen names it too
        val activity = current!!
        Ui.tapText(activity.findViewById(R.id.navHostFragment), "The War of the Worlds")
        StartRun.settle(2)
        activity.findViewById<View>(R.id.btnPlayBook).performClick()
        waitStill("the other book in the player") { player.mediaItemCount == 2 }
        player.pause()
        val screen = playerLayout(activity)
        waitFor("the mini player") { screen.currentState == R.id.collapsed }
        val mini = screen.findViewById<View>(R.id.miniPlayer)
        fun shows(index: Int) = player.currentMediaItemIndex == index &&
            mini.findViewById<TextView>(R.id.track).text.toString() == listOf("Book one", "Book two")[index]
        waitFor("its chapter on the mini player") { shows(player.currentMediaItemIndex) }
        repeat(2) { mini.findViewById<View>(R.id.seekToPrevious).performClick(); StartRun.settle(1) }
        waitFor("the previous chapter") { shows(0) && player.isCommandAvailable(Player.COMMAND_SEEK_TO_NEXT) }
        mini.findViewById<View>(R.id.seekToNext).performClick()
        waitFor("the next chapter") { shows(1) }
        openPlayer(activity)
        assertTrue(Ui.text(screen.findViewById(R.id.toolbar), "Book two") != null)
    }

    @Test
    fun playerControlsChangeTheServicePlayer() {
        val activity = playBook() as FragmentActivity
        val player = player(activity)
        // home, with the book shown in the mini player
        activity.onBackPressedDispatcher.onBackPressed()
        assertBarAndMiniPlayerApart(activity)
        val screen = openPlayer(activity)
        // its frames drawn, the expand completes (so back collapses the player)
        StartRun.drawTransition(screen as MotionLayout)

        // the chapter list: the first chapter from its start (the book may have played on meanwhile)
        chapter(activity, screen, 0)
        pause(activity, screen)
        tap(screen, R.id.playPause)
        waitStill("the player resumed") { player.playWhenReady }
        pause(activity, screen)
        // back to the mini player (the screen's collapse arrow): its button plays and pauses the same player, and
        // both buttons follow it
        Ui.navigationButton(screen.findViewById(R.id.toolbar)).performClick()
        waitFor("the mini player") { (screen as MotionLayout).currentState == R.id.collapsed }
        miniPlayPause(screen).performClick()
        waitStill("the player resumed") { player.isPlaying }
        buttonsShowPause(screen, true)
        miniPlayPause(screen).performClick()
        waitStill("the player paused") { !player.playWhenReady }
        buttonsShowPause(screen, false)
        openPlayer(activity)
        chapter(activity, screen, 0)
        // the controller takes Next once the session's player has reported the seek (its commands then hold Next)
        waitFor("the first chapter") { player.currentMediaItemIndex == 0 && player.currentPosition < 1_000 && player.isCommandAvailable(Player.COMMAND_SEEK_TO_NEXT) }

        tap(screen, R.id.next)
        waitFor("the next chapter") { player.currentMediaItemIndex == 1 }
        tap(screen, R.id.previous)
        waitFor("the previous chapter") { player.currentMediaItemIndex == 0 }

        val sought = tapSeekBar(screen, 0.5f)
        waitFor("the sought position") { player.currentPosition == sought }
        // the seek done, the player screen takes its swipes again
        assertTrue("the player screen takes no swipes after a seek", screen.isInteractionEnabled)
        tap(screen, R.id.seekToPrevious30Sec)
        waitFor("30 s back") { player.currentPosition < 1_000 }
        tap(screen, R.id.seekToForward30sec)
        waitFor("30 s on") { player.currentMediaItemIndex > 0 || player.currentPosition >= 5_000 }

        // the speed picker: a swipe towards the faster speeds
        val speeds = screen.findViewById<View>(R.id.speedPicker).findViewById<RecyclerView>(R.id.list)
        speeds.smoothScrollToPosition(speeds.adapter!!.itemCount - 1)
        waitFor("a faster speed") { player.playbackParameters.speed > 1f }

        // collapsed again (back): a tap on a tab switches tabs, one on the mini player expands the player
        activity.onBackPressedDispatcher.onBackPressed()
        assertBarAndMiniPlayerApart(activity)
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomBar)
        Ui.tapOnScreen(activity, bar.findViewById(R.id.graph_favorites))
        waitFor("the favourites tab") { bar.selectedItemId == R.id.graph_favorites }
        // (on its book's titles: an earlier test's sleep timer may show in its middle)
        Ui.tapOnScreen(activity, screen.findViewById<View>(R.id.miniPlayer).findViewById(R.id.bookInfo))
        StartRun.drawTransition(screen)
        assertEquals(R.id.expanded, screen.currentState)
        // the program's screen started anew while the book plays: the mini player there at once, the bar below it
        assertBarAndMiniPlayerApart(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        // and on a tablet
        RuntimeEnvironment.setQualifiers("+sw800dp-w1280dp-h800dp-land")
        assertBarAndMiniPlayerApart(Robolectric.buildActivity(MainActivity::class.java).setup().get())
    }

    @Test
    fun sleepTimerStopsPlaybackWhenItsTimeHasPassedAndCanBeCancelled() {
        val activity = playBook() as FragmentActivity
        val player = player(activity)
        val screen = openPlayer(activity)
        val timerShown = screen.findViewById<View>(R.id.sleepTimer2)

        fun sheet(tag: String): View {
            // the button takes one tap a second (the clock is the test's)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100))
            screen.findViewById<View>(R.id.timer).performClick()
            waitFor("the sheet $tag") { activity.supportFragmentManager.findFragmentByTag(tag)?.view != null }
            return activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
        }

        /** Seconds of a shown "mm:ss" time. */
        fun seconds(view: View) = view.findViewById<TextView>(R.id.time).text.split(":").let { (m, s) -> m.toInt() * 60 + s.toInt() }

        fun setTimer() {
            val sheet = sheet("SleepTimerDialogBottomSheet")
            repeat(2) { sheet.findViewById<View>(R.id.btnIncTime).performClick() }
            sheet.findViewById<View>(R.id.btnSave).performClick()
            waitFor("the screen shows the timer") { timerShown.visibility == View.VISIBLE }
        }

        // a 2-minute timer shows about 2:00 left, on the screen and on the stop sheet
        setTimer()
        waitFor("about 2:00 left") { seconds(timerShown) in 110..120 }
        val stopSheet = sheet("StopSleepTimerDialogBottomSheet")
        assertTrue(seconds(stopSheet) in 110..120)
        stopSheet.findViewById<View>(R.id.btnStop).performClick()
        waitFor("the screen drops the timer") { timerShown.visibility == View.GONE }
        runFor(Duration.ofSeconds(130))
        assertTrue("a cancelled timer paused the player", player.playWhenReady)

        setTimer()
        runFor(Duration.ofSeconds(110))
        assertTrue(player.playWhenReady)
        runFor(Duration.ofSeconds(15))
        waitFor("the sleep timer paused the player", 10) { !player.playWhenReady }
    }

    @Test
    fun bookmarkAtTheCurrentPositionIsStoredAndSent() {
        val activity = playBook() as FragmentActivity
        val player = player(activity)
        val screen = openPlayer(activity)
        chapter(activity, screen, 1)
        pause(activity, screen)
        chapter(activity, screen, 1)
        waitFor("the second chapter") { player.currentMediaItemIndex == 1 && player.currentPosition < 1_000 }
        val sought = tapSeekBar(screen, 0.5f)
        waitFor("the player screen's position") { playerViewModel(activity).position.value == sought }

        // two bookmarks, one after another: each is sent and stays a row of its own
        for (text in listOf("Martians land", "Martians fight")) {
            // the button takes one tap a second (the clock is the test's)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100))
            screen.findViewById<View>(R.id.bookmark).performClick()
            val tag = "BookmarksDialogBottomSheet"
            waitFor("the bookmark sheet") { activity.supportFragmentManager.findFragmentByTag(tag)?.view != null }
            val sheet = activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
            sheet.findViewById<TextView>(R.id.editText).text = text
            sheet.findViewById<View>(R.id.btnSave).performClick()
            waitFor("the bookmark on the server") { server.server.bookmarks(token).any { it["name"] == text } }
            waitFor("the bookmark in Room") { storedBookmark(text) != null }
            waitFor("the bookmark sheet closed") { activity.supportFragmentManager.findFragmentByTag(tag) == null }
        }
        val url = "${server.server.baseUrl().substringBefore("/api/")}/media/audio/10102.wav"
        assertEquals(Triple(sought, 10102L, url), storedBookmark("Martians land"))

        // listening goes on: the reading progress becomes the server's newest mark, so the page the bookmarks tab
        // asks the server for next (from the 2 stored rows on) lists "Martians land" again
        tapSeekBar(screen, 0.25f)
        waitFor("the progress saved after the bookmarks") { server.server.bookmarks(token).last()["type"] == 1 }

        // both on the bookmarks tab, and still in Room with their track's URL once the tab has read the server's list
        activity.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.graph_favorites
        StartRun.settle(3)
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        waitFor("both bookmarks listed") { StartRun.viewTree(activity.window.decorView).let { "Martians land" in it && "Martians fight" in it } }
        StartRun.settle(2)
        assertEquals(listOf(url, url), listOf("Martians land", "Martians fight").map { storedBookmark(it)?.third })
    }

    /** The time, track and track URL of the bookmark stored under [text]. */
    private fun storedBookmark(text: String): Triple<Long, Long, String>? {
        val db = SQLiteDatabase.openDatabase(app.getDatabasePath("ABookDatabase").path, null, SQLiteDatabase.OPEN_READONLY)
        return db.rawQuery("SELECT time, trackId, trackUrl FROM BookmarkLocal WHERE text = ?", arrayOf(text)).use {
            if (it.moveToFirst()) Triple(it.getLong(0), it.getLong(1), it.getString(2)) else null
        }.also { db.close() }
    }

    @Test
    fun notificationSeekButtonsAndAMediaKeyWorkTheServicePlayer() {
        val player = player(playBook())
        val service = StartRun.runningService as MediaService
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        /** A tap on the media notification's action [name]: the system hands its intent to the service. */
        fun tapAction(name: Int) {
            val title = app.getString(name)
            waitFor("the notification's $title") { notifications.allNotifications.any { n -> n.actions.orEmpty().any { it.title == title } } }
            val action = notifications.allNotifications.last { n -> n.actions.orEmpty().any { it.title == title } }.actions.first { it.title == title }
            service.onStartCommand(shadowOf(action.actionIntent).savedIntent, 0, 1)
        }

        player.pause()
        player.seekTo(1, 3_000)
        waitFor("the second chapter at 3 s") { player.currentMediaItemIndex == 1 && player.currentPosition == 3_000L }
        tapAction(R.string.seek_to_previous)
        waitFor("30 s back") { player.currentMediaItemIndex == 1 && player.currentPosition < 1_000 }
        tapAction(R.string.seek_to_forward)
        waitFor("30 s on, to the chapter's end") { player.currentMediaItemIndex == 2 || player.currentPosition > player.duration - 1_000 }

        // one press of the play/pause key (down, then up), as the system hands it to the service
        player.seekTo(0, 0)
        player.play()
        waitStill("the player plays") { player.isPlaying }
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach {
            val key = Intent(Intent.ACTION_MEDIA_BUTTON).setClass(app, MediaService::class.java)
                .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(it, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
            service.onStartCommand(key, 0, 1)
        }
        StartRun.settle(2)
        assertFalse("one key press paused once", player.playWhenReady)
    }

    @Test
    fun widgetShowsThePlayingBook() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val widgetId = widgets.createWidget(AbookWidgetProvider::class.java, R.layout.layout_widget)

        playBook()
        StartRun.settle(4)

        val title = widgets.getViewFor(widgetId).findViewById<TextView>(R.id.tv_book_title)
        assertEquals("The Time Machine", title.text.toString())

        // its buttons work the service's player
        val player = player(current!!)
        fun tap(id: Int) = widgets.getViewFor(widgetId).findViewById<View>(id).performClick()
        player.seekTo(0, 0)
        player.play()
        waitStill("the player plays") { player.isPlaying }
        tap(R.id.btn_play_pause)
        waitFor("the widget paused the player") { !player.playWhenReady }
        player.seekTo(1, 3_000)
        waitFor("the second chapter at 3 s") { player.currentMediaItemIndex == 1 && player.currentPosition == 3_000L }
        tap(R.id.btn_rewind)
        waitFor("30 s back") { player.currentMediaItemIndex == 1 && player.currentPosition < 1_000 }
        tap(R.id.btn_forward)
        waitFor("30 s on, to the chapter's end") { player.currentMediaItemIndex == 2 || player.currentPosition > player.duration - 1_000 }
    }

    @Test
    fun losingTheConnectionShowsTheDialog() {
        val activity = StartRun.startProgram("https://service.example/book?id=101") as FragmentActivity
        val port = server.server.port()
        server.server.stop()
        try {
            activity.findViewById<View>(R.id.btnPlayBook).performClick()
            waitFor("the connection-lost dialog", 60) {
                activity.supportFragmentManager.findFragmentByTag(ConnectionLostBottomSheetDialog.TAG) != null
            }
        } finally {
            server.server = StandInServer.start(port)
        }
    }

    companion object {
        /** The player screen's motion layout in MainActivity's player container. */
        private fun playerLayout(activity: Activity) =
            (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.playerFragment)!!.requireView() as MotionLayout

        /** The player screen MainActivity hosts, opened as the user does: a tap on the mini player. */
        fun openPlayer(activity: Activity): MotionLayout {
            val layout = playerLayout(activity)
            StartRun.waitFor(30) { layout.currentState == R.id.collapsed }
            layout.findViewById<View>(R.id.miniPlayer).performClick()
            StartRun.waitFor(30) { layout.currentState == R.id.expanded }
            return layout
        }

        @JvmField
        @ClassRule
        val server = StandInServerRule()

        /** Signs in a user of its own for a start that plays, with WorkManager as the start's process has it; gives the token. */
        fun startListener(server: standin.server.StandInServer, name: String): String {
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            // One player per process: the book an earlier test played is not this start's
            PlaybackStateHolder.playbackState.value = null
            // A user of its own: the server's saved progress of another test's user is not this one's
            val token = server.signIn("$name-${System.nanoTime()}")
            runBlocking { DatastoreImpl(app).saveAuthToken(token) }
            // On a device the application's process name is its package, and WorkManager runs work only in that
            // (default) process; Robolectric leaves the name empty. WorkManager keeps its instance in a static:
            // this start's App gets its own, as a new process does.
            app.applicationInfo.processName = app.packageName
            // Its clock is the device's, which the test advances (a sleep timer's minutes pass in an instant)
            val base = System.currentTimeMillis() - SystemClock.uptimeMillis()
            val config = Configuration.Builder((app as Configuration.Provider).workManagerConfiguration)
                .setClock(object : Clock { override fun currentTimeMillis() = base + SystemClock.uptimeMillis() })
                .build()
            WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
            return token
        }
    }
}
