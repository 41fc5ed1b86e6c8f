package start

import com.ixdevia.abookpro.player.general.MediaService
import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.views.searchview.AbookSearchView
import com.ixdevia.abookpro.local.datasource.onboarding.OnboardingDatastoreImpl
import com.ixdevia.abookpro.local.datastore.DatastoreImpl
import com.ixdevia.abookpro.onboarding.release.pages.OnboardingGroups
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * One start of the program under Robolectric (run by [main], not a test: its name keeps it out of the test run).
 * App comes from the manifest; MainActivity starts with a launcher intent, or with the deep link given as the
 * target, or the target names a navigation id (`graph_search`, `graph_subscriptions` ...) the activity's
 * NavController then opens. What the screen shows goes to target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [PlayStandInBuilder::class])
class StartRun {

    /**
     * Options (system properties, each optional): `abook.start.returning=true` starts as a returning user (agreement
     * accepted, tour, "what's new" and the trial offer seen); `abook.start.signIn=ACCOUNT` signs in through the avatar first; `abook.start.query=TEXT`
     * types a search query; `abook.start.player=expanded` plays the book page's book and expands the player (`collapsed`: plays it and goes
     * back to home, the mini player collapsed);
     * `abook.start.dialog=CLASS` shows that dialog fragment over the screen.
     */
    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        if (System.getProperty("abook.start.returning") == "true") runBlocking {
            DatastoreImpl(context).acceptUserAgreement()
            val app = (context as BaseApplication).generatedComponent() as AppComponent
            app.limitDataStoreProvider.get().setOnboardingShown()
            app.subscriptionsRepositoryProvider.get().setTrialWasOpen()
            OnboardingGroups.groups.forEach { OnboardingDatastoreImpl(context).onOnboardingPageShowed(it.pageName) }
        }
        val target = System.getProperty(TARGET_PROPERTY).orEmpty()
        val signIn = System.getProperty("abook.start.signIn")
        val activity = startProgram(if (signIn != null) "" else target)
        if (signIn != null) {
            AccountStartTest.signIn(activity, signIn)
            if (target.isNotEmpty()) navController(activity).navigate(activity.resources.getIdentifier(target, "id", activity.packageName))
            settle()
        }
        System.getProperty("abook.start.query")?.let {
            (activity.findViewById<View>(R.id.navHostFragment).findViewById<View>(R.id.searchView) as AbookSearchView).editText.setText(it)
            settle()
        }
        val player = System.getProperty("abook.start.player")
        if (player == "expanded" || player == "collapsed") {
            activity.findViewById<View>(R.id.btnPlayBook).performClick()
            settle()
            val screen = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.playerFragment)!!.requireView() as MotionLayout
            // the mini player takes the tap once it rests collapsed (the book may take a while to start)
            var rounds = 30
            while (screen.currentState != R.id.collapsed && rounds-- > 0) settle(1)
            // collapsed: back from the book page to home, with the mini player below the app bar
            if (player == "expanded") screen.findViewById<View>(R.id.miniPlayer).performClick() else activity.onBackPressedDispatcher.onBackPressed()
            settle()
            drawTransition(screen)
        }
        System.getProperty("abook.start.dialog")?.let {
            (Class.forName(it).getDeclaredConstructor().newInstance() as DialogFragment).show((activity as FragmentActivity).supportFragmentManager, it)
            settle()
        }
        val out = File(System.getProperty(OUT_PROPERTY, "target/start")).apply { mkdirs() }
        val windows = windows(activity)
        File(out, "view-tree.txt").writeText(windows.joinToString("") { viewTree(it.first) })
        File(out, "screen.png").outputStream().use { screenshot(windows).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${activity.javaClass.name}; view tree and PNG in ${out.path}")
    }

    companion object {
        const val MAIN_ACTIVITY = "com.ixdevia.abookpro.main.MainActivity"
        const val MEDIA_SERVICE = "com.ixdevia.abookpro.player.general.MediaService"
        const val TARGET_PROPERTY = "abook.start.target"
        const val OUT_PROPERTY = "abook.start.out"
        /** The activity class to start (the program's MainActivity unless set). */
        const val ACTIVITY_PROPERTY = "abook.start.activity"

        /**
         * Starts the activity (launcher intent, or a deep link when [target] is a URI), opens the navigation id
         * [target] names otherwise, and lets the main looper and the server's answers settle.
         */
        var runningService: android.app.Service? = null
            private set

        /**
         * Ends an earlier start's media session and player, and its count of listening time (its service is not
         * destroyed, which would stop that count, so the count would go on in the process's stores).
         */
        fun endRunningStart() {
            (runningService as? androidx.media3.session.MediaSessionService)?.sessions?.forEach { it.player.release(); it.release() }
            (runningService as? MediaService)?.limitsRunnable?.job?.cancel()
        }

        fun startProgram(target: String): Activity {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(System.getProperty(ACTIVITY_PROPERTY, MAIN_ACTIVITY)) as Class<Activity>
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            // A device has an ANDROID_ID (the app sends it as its device id); Robolectric's starts empty
            Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "start-device")
            val intent = Intent(context, cls)
            if ("://" in target) {
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(target)
            } else {
                intent.action = Intent.ACTION_MAIN
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
            }
            // The player binds to MediaService (media3 session): hand Robolectric the running service's binder
            val serviceIntent = Intent("androidx.media3.session.MediaSessionService").setClassName(context, MEDIA_SERVICE)
            // One media session per process, as on a device: the session and player of an earlier start end first
            endRunningStart()
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(MEDIA_SERVICE) as Class<android.app.Service>, serviceIntent).create().get()
            runningService = service
            shadowOf(context as android.app.Application).setComponentNameAndServiceForBindService(
                android.content.ComponentName(context, MEDIA_SERVICE), service.onBind(serviceIntent))
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            settle()
            if (target.isNotEmpty() && "://" !in target) {
                val id = activity.resources.getIdentifier(target, "id", activity.packageName)
                require(id != 0) { "no navigation id named $target" }
                navController(activity).navigate(id)
                settle()
            }
            return activity
        }

        /** No frames are drawn here, and a motion layout moves its views as it draws: draws [screen] until its transition has run. */
        fun drawTransition(screen: MotionLayout) {
            val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
            var frames = 30
            while (screen.progress < 1f && frames-- > 0) {
                screen.draw(frame)
                settle(1)
            }
        }

        /** The NavController of the activity's nav host (MainActivity's screens). */
        fun navController(activity: Activity) = (activity as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<NavHostFragment>().first().navController

        /** Every fragment of the activity, each followed by the fragments it holds. */
        fun allFragments(activity: Activity): List<Fragment> = allFragments((activity as FragmentActivity).supportFragmentManager)

        private fun allFragments(manager: FragmentManager): List<Fragment> =
            manager.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

        /** The last fragment of type [T] the activity holds (the innermost, most recent one). */
        inline fun <reified T : Fragment> fragment(activity: Activity): T {
            // a screen or sheet may come a little after the looper settled (its data is read on other threads)
            val end = System.currentTimeMillis() + 20_000
            while (allFragments(activity).none { it is T } && System.currentTimeMillis() < end) settle(1)
            return allFragments(activity).filterIsInstance<T>().last()
        }

        /** Settles the main looper in short rounds until [done] holds (at most [rounds] x 300 ms). */
        fun waitFor(rounds: Int = 25, done: () -> Boolean) {
            repeat(rounds) {
                if (done()) return
                settle(1)
            }
            assertTrue("not reached in ${rounds * 300} ms", done())
        }

        /** Runs the main looper until the network answers (on OkHttp's threads) have come back and been shown. */
        fun settle(rounds: Int = 20) {
            repeat(rounds) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(100)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Track index and position of the book in the program's progress table (null before any is saved). */
        fun savedProgress(bookId: Long): Pair<Int, Long>? {
            val path = ApplicationProvider.getApplicationContext<android.content.Context>().getDatabasePath("ABookDatabase")
            if (!path.exists()) return null
            val db = SQLiteDatabase.openDatabase(path.path, null, SQLiteDatabase.OPEN_READONLY)
            return db.rawQuery("SELECT trackNumber, trackProgress FROM BookProgressLocal WHERE bookId = ?", arrayOf("$bookId")).use {
                if (it.moveToFirst()) it.getInt(0) to it.getLong(1) else null
            }.also { db.close() }
        }

        /** What another device of the user sent before: a form post with the user's token to the server at [baseUrl]. */
        fun post(baseUrl: String, token: String, path: String, form: String) {
            val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Authorization", "Bearer $token")
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(form.toByteArray()) }
            assertEquals(200, connection.responseCode)
            connection.disconnect()
        }

        fun viewTree(root: View): String = StringBuilder().also { appendView(it, root, 0) }.toString()

        private fun appendView(sb: StringBuilder, view: View, depth: Int) {
            sb.append("  ".repeat(depth)).append(view.javaClass.simpleName.ifEmpty { view.javaClass.name })
            if (view.id != View.NO_ID) {
                runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()?.let { sb.append(" #").append(it) }
            }
            if (view.visibility != View.VISIBLE) sb.append(if (view.visibility == View.GONE) " [gone]" else " [invisible]")
            sb.append(" (").append(view.left).append(',').append(view.top).append(' ')
                .append(view.width).append('x').append(view.height).append(')')
            if (view is TextView && view.text.isNotEmpty()) sb.append(" \"").append(view.text).append('"')
            view.contentDescription?.let { sb.append(" desc=\"").append(it).append('"') }
            sb.append('\n')
            if (view is ViewGroup) for (i in 0 until view.childCount) appendView(sb, view.getChildAt(i), depth + 1)
        }

        /** The activity's window and the shown windows above it (its dialogs and sheets), bottom first. */
        @Suppress("UNCHECKED_CAST")
        fun windows(activity: Activity): List<Pair<View, WindowManager.LayoutParams>> {
            val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
            fun <T> field(name: String) = global.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(global) as List<T>
            val all = field<View>("mViews").zip(field<WindowManager.LayoutParams>("mParams"))
            val root = activity.window.decorView
            return all.drop(all.indexOfFirst { it.first === root }.coerceAtLeast(0)).filter { it.first.isShown }
        }

        /** The windows drawn one over another as the screen shows them (a dialog's dim behind it). */
        fun screenshot(windows: List<Pair<View, WindowManager.LayoutParams>>): Bitmap {
            val root = windows.first().first
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            for ((view, params) in windows) {
                if (view !== root && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                    canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
                }
                // Robolectric lays no window out on the screen: a window smaller than the screen goes where its gravity
                // puts it (the activity's window fills the screen, so it stays at 0,0)
                val at = android.graphics.Rect()
                android.view.Gravity.apply(if (params.gravity == 0) android.view.Gravity.CENTER else params.gravity, view.width,
                    view.height, android.graphics.Rect(0, 0, root.width, root.height), params.x, params.y, at)
                canvas.save()
                canvas.translate(at.left.toFloat(), at.top.toFloat())
                view.draw(canvas)
                canvas.restore()
            }
            return bitmap
        }
    }
}
