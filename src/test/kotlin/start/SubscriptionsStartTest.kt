package start

import start.StartRun.Companion.allFragments
import start.StartRun.Companion.fragment
import start.StartRun.Companion.waitFor
import android.app.Activity
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.di.AppComponent
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ConnectionState
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.ixdevia.abookpro.App
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.player.NewPlayerFragment
import com.ixdevia.abookpro.challenges.profile.ProfileFragment
import com.ixdevia.abookpro.feedbacks.list.FeedbacksFragment
import com.ixdevia.abookpro.main.MainActivity
import com.ixdevia.abookpro.player.limits.LimitsWorker
import com.ixdevia.abookpro.billing.sku.SubscriptionType
import com.ixdevia.abookpro.local.datasource.onboarding.OnboardingDatastoreImpl
import com.ixdevia.abookpro.local.datastore.DatastoreImpl
import com.ixdevia.abookpro.onboarding.release.pages.OnboardingGroups
import com.ixdevia.abookpro.rewards.limits.limitIncreased.LimitIncreasedBottomSheetDialog
import com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseBottomSheetDialog
import com.ixdevia.abookpro.rewards.limits.limitspend.LimitSpendBottomSheetDialog
import com.ixdevia.abookpro.subscriptions.SubscriptionsFragment
import com.ixdevia.abookpro.subscriptions.dialogs.subscriptions.BuySubscriptionsBottomSheetDialog
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.RealObject

/**
 * Subscriptions, the upsell at launch, free-listening limits, rewarded minutes and ads from
 * the program's start against the stand-in server. Google Play's billing service is [PlayStandIn]: it lists the
 * Play products and answers unpaid; only a test here puts a purchase into it. The ads stand-in fills no ad; where a
 * test says so, a rewarded ad loads and is watched to its end ([WatchedRewardedAd]), as the ads service would let a
 * user do.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [PlayStandInBuilder::class])
class SubscriptionsStartTest {

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val component get() = app.generatedComponent() as AppComponent
    private val limits get() = component.limitDataStoreProvider.get()
    private val limitsRepository get() = component.limitRepositoryProvider.get()

    @Before
    fun unpaidDayStart() {
        PlayStandIn.purchases.clear()
        PlayStandIn.launches = 0
        PlayStandIn.bought = null
        runBlocking { limits.clearListenedTime(); limits.clearViewedAdCount() }
    }

    @After
    fun dropWorkManager() = WorkManagerImpl.setDelegate(null)

    @Test
    fun subscriptionsScreenListsTheProductsAndAPurchaseEndsUnpaid() {
        val activity = StartRun.startProgram("graph_subscriptions")
        val screen = fragment<SubscriptionsFragment>(activity).requireView()
        waitFor { "2.99 per month" in StartRun.viewTree(screen) }
        val shown = StartRun.viewTree(screen)
        listOf(app.getString(R.string.premium_subscription_title), "19.99 per year", app.getString(R.string.disabled_ad_subscription_title), "0.99 per month")
            .forEach { assertTrue(it, it in shown) }

        screen.findViewById<View>(R.id.subscribePerMonth).performClick()
        waitFor { PlayStandIn.launches == 1 }
        StartRun.settle(2)
        // Play's purchase sheet was closed without paying: the screen stays, nothing is paid
        assertEquals(R.id.graph_subscriptions, StartRun.navController(activity).currentDestination?.parent?.id)
        assertFalse(component.billingManagerProvider.get().hasPremium())
        assertFalse(component.billingManagerProvider.get().hasDisableAd())
    }

    @Test
    fun subscriptionsClosesBackToTheScreenItWasOpenedFromWithItsBars() {
        val activity = StartRun.startProgram("")
        val home = waitForResumed<Fragment>(activity)
        // From home's timer sheet: by the screen's back arrow and the back key (its own timer opens the limit sheet over it)
        val timerSheet: () -> Unit = {
            activity.findViewById<View>(R.id.timer).performClick()
            StartRun.settle(2)
            allFragments(activity).last { it.view?.findViewById<View>(R.id.buySubscription) != null }.requireView().findViewById<View>(R.id.buySubscription).performClick()
        }
        closesBackTo(activity, home, timerSheet) { Ui.navigationButton(it.findViewById(R.id.toolbar)).performClick() }
        closesBackTo(activity, home, timerSheet) {
            it.findViewById<View>(R.id.timer).performClick()
            waitForDialog<LimitIncreaseBottomSheetDialog>(activity).requireView().findViewById<View>(R.id.close).performClick()
            waitFor { shown<LimitIncreaseBottomSheetDialog>(activity).isEmpty() }
            activity.onBackPressed()
        }
        // From home's downloaded shelf, unpaid (its premium view): by the back key, to home with both bars
        closesBackTo(activity, home, { activity.findViewById<View>(R.id.loaded).findViewById<View>(R.id.buePremium).performClick() }) { activity.onBackPressed() }
        assertTrue(Ui.barsShown(activity))

        // From a book page's premium-only download (a paywall): by a purchase
        waitFor { textView(activity, "The Time Machine") != null }
        clickableParent(textView(activity, "The Time Machine")!!).performClick()
        val book = waitForResumed<Fragment>(activity) { it.view?.findViewById<View>(R.id.btnDownloadBook) != null }
        closesBackTo(activity, book, { book.requireView().findViewById<View>(R.id.btnDownloadBook).performClick() }) {
            PlayStandIn.bought = PlayStandIn.purchase("month")
            waitFor { "2.99 per month" in StartRun.viewTree(it) }
            it.findViewById<View>(R.id.subscribePerMonth).performClick()
        }
        assertTrue(component.billingManagerProvider.get().hasPremium())
    }

    @Test
    fun listeningCountsDownTheFreeTimeAndPlaybackStopsWithTheLimitDialog() {
        val activity = StartRun.startProgram(BOOK_101)
        // The book plays on in a loop (a media controller's repeat mode): Robolectric's audio track takes the stand-in's
        // 15 s of audio as fast as they are decoded, so the book would end before the count's 1 s tick of the wall clock
        val controller = component.playbackControllerProvider.get()
        waitFor { controller.controller != null }
        controller.controller!!.repeatMode = Player.REPEAT_MODE_ALL
        allFragments(activity).last { it.view?.findViewById<View>(R.id.btnPlayBook) != null }
            .requireView().findViewById<View>(R.id.btnPlayBook).performClick()
        waitFor { controller.controller?.isPlaying == true }
        // Each second played counts (the toolbar's timer shows what is left)
        waitFor(rounds = 40) { freeTime() < 60 * MINUTE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.timer).visibility)
        // The expanded player's timer shows the same time left and counts down with it; its tap opens the limit sheet
        val player = PlaybackStartTest.openPlayer(activity)
        val appBarTimer = activity.findViewById<View>(R.id.includeToolbar).findViewById<TextView>(R.id.timer)
        val playerTimer = player.findViewById<TextView>(R.id.limitTimer)
        waitFor { playerTimer.isShown && playerTimer.text.isNotEmpty() && playerTimer.text.toString() == appBarTimer.text.toString() }
        val first = playerTimer.text.toString()
        waitFor { playerTimer.text.toString() != first && playerTimer.text.toString() == appBarTimer.text.toString() }
        playerTimer.performClick()
        waitForDialog<LimitIncreaseBottomSheetDialog>(activity).dismiss()
        Ui.navigationButton(player.findViewById(R.id.toolbar)).performClick()
        waitFor { player.currentState == R.id.collapsed }

        // Listened up to the last second: the next tick uses it up
        runBlocking { limits.incListenedTime(freeTime() - 1_000) }
        waitFor(rounds = 40) { allFragments(activity).any { it is LimitSpendBottomSheetDialog } }
        waitFor { controller.controller?.isPlaying == false }
        assertEquals(0L, freeTime())

        // "Show ad" with no ad to show (the ads stand-in's no fill): nothing is granted, the sheet stays
        waitForDialog<LimitSpendBottomSheetDialog>(activity).requireView().findViewById<View>(R.id.showAd).performClick()
        StartRun.settle(4)
        assertEquals(0L, freeTime())
        assertEquals(0, runBlocking { limits.getViewedCount().first() })
        assertEquals(1, shown<LimitSpendBottomSheetDialog>(activity).size)
        assertTrue(shown<LimitIncreasedBottomSheetDialog>(activity).isEmpty())

        // Its Subscribe opens Subscriptions, which the back key closes back to the book page
        val book = waitForResumed<Fragment>(activity) { it.view?.findViewById<View>(R.id.btnPlayBook) != null }
        closesBackTo(activity, book, { shown<LimitSpendBottomSheetDialog>(activity).single().requireView().findViewById<View>(R.id.buySubscription).performClick() }) {
            activity.onBackPressed()
        }
    }

    @Test
    @Config(shadows = [WatchedRewardedAd::class])
    fun aWatchedAdClosesTheSpentSheetAndAddsTheConfiguredMinutesUpToTheDailyCount() {
        // The player's position is saved by WorkManager's worker, as in the playback tests
        PlaybackStartTest.startListener(server.server, "ad")
        val activity = StartRun.startProgram(BOOK_101)
        // The book's last chapter plays on in a loop (as the listening test loops the book) until the limit stops it
        val controller = component.playbackControllerProvider.get()
        waitFor { controller.controller != null }
        controller.controller!!.repeatMode = Player.REPEAT_MODE_ONE
        allFragments(activity).last { it.view?.findViewById<View>(R.id.btnPlayBook) != null }
            .requireView().findViewById<View>(R.id.btnPlayBook).performClick()
        waitFor { controller.controller?.isPlaying == true }
        controller.seekToTrack(2, 1_000)
        waitFor { controller.controller?.currentMediaItemIndex == 2 }
        runBlocking { limits.incListenedTime(freeTime()) }
        val showAd = waitForDialog<LimitSpendBottomSheetDialog>(activity).requireView().findViewById<View>(R.id.showAd)
        // The limit's stop empties the player and saves where it stood
        waitFor { controller.controller?.mediaItemCount == 0 && StartRun.savedProgress(101)?.first == 2 }
        val saved = StartRun.savedProgress(101)!!
        waitFor { showAd.visibility == View.VISIBLE }
        showAd.performClick()
        repeat(3) { viewed ->
            // remote config: +30 minutes per watched ad; the spent sheet gives way to one "limit increased" sheet
            waitFor { freeTime() == (viewed + 1) * 30 * MINUTE }
            waitFor { shown<LimitIncreasedBottomSheetDialog>(activity).isNotEmpty() }
            StartRun.settle(2)
            assertTrue(shown<LimitSpendBottomSheetDialog>(activity).isEmpty())
            val increased = shown<LimitIncreasedBottomSheetDialog>(activity).single()
            // Its own "show ad" watches the next one while rewards are left
            if (viewed < 2) increased.requireView().findViewById<View>(R.id.showAd).performClick()
        }
        // The daily count (3) is used up: the last sheet offers no fourth ad
        val last = shown<LimitIncreasedBottomSheetDialog>(activity).single().requireView().findViewById<View>(R.id.showAd)
        waitFor { last.visibility == View.GONE }
        assertFalse(runBlocking { limitsRepository.observeHasRewards().first() })
        assertEquals(3, runBlocking { limits.getViewedCount().first() })

        // "Back to the book" plays the book the limit stopped from where it stood (taken as it starts: it plays on
        // fast), in the mini player
        var resumed: Pair<Int, Long>? = null
        controller.controller!!.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying && resumed == null) resumed = controller.controller!!.run { currentMediaItemIndex to currentPosition }
            }
        })
        shown<LimitIncreasedBottomSheetDialog>(activity).single().requireView().findViewById<View>(R.id.goToBook).performClick()
        waitFor { resumed != null }
        assertEquals(101L, controller.playbackState.value?.id)
        assertEquals(saved.first, resumed!!.first)
        // (the position the player reports as it starts may round the saved one down by a millisecond)
        assertTrue("$resumed from $saved", resumed!!.second >= saved.second - 1)
        val player = fragment<NewPlayerFragment>(activity).requireView() as MotionLayout
        waitFor { player.currentState == R.id.collapsed }
        assertEquals("The Time Machine", player.findViewById<View>(R.id.miniPlayer).findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    @Config(shadows = [WatchedRewardedAd::class])
    fun theReviewsScreensTimerOpensTheLimitSheetWhoseSubscribeAndShowAdWorkAsFromTheAppBar() {
        val activity = StartRun.startProgram(BOOK_101)
        waitForResumed<Fragment>(activity) { it.view?.findViewById<View>(R.id.rating) != null }.requireView().findViewById<View>(R.id.rating).performClick()
        val reviews = waitForResumed<FeedbacksFragment>(activity)
        val timer = reviews.requireView().findViewById<View>(R.id.timer)
        waitFor { timer.visibility == View.VISIBLE }
        val sheet: () -> View = { timer.performClick(); waitForDialog<LimitIncreaseBottomSheetDialog>(activity).requireView() }
        // Its Subscribe opens Subscriptions, which the back key closes back to the reviews
        closesBackTo(activity, reviews, { sheet().findViewById<View>(R.id.buySubscription).performClick() }) { activity.onBackPressed() }
        // Its Show ad, the ad watched: +30 minutes (remote config)
        val showAd = sheet().findViewById<View>(R.id.showAd)
        waitFor { showAd.visibility == View.VISIBLE }
        showAd.performClick()
        waitFor { freeTime() == 90 * MINUTE }
    }

    @Test
    fun upsellAtLaunchClosesOnItsCloseButtonAndAfterAPurchase() {
        // An earlier user: agreement accepted, tours and trial seen, the app opened twice before
        val store = DatastoreImpl(app)
        runBlocking {
            store.acceptUserAgreement(); limits.setOnboardingShown(); store.setTrialWasOpen()
            OnboardingGroups.groups.forEach { OnboardingDatastoreImpl(app).onOnboardingPageShowed(it.pageName) }
        }
        try {
            // On a phone the upsell is the bottom sheet; its close button closes it
            runBlocking { repeat(2) { store.incOpeningAppCounter() } }
            val closed = StartRun.startProgram("")
            // the sheet comes once the start's checks have read the stores (later on a loaded machine)
            waitFor(rounds = 60) { shown<BuySubscriptionsBottomSheetDialog>(closed).isNotEmpty() }
            shown<BuySubscriptionsBottomSheetDialog>(closed).single().requireView().findViewById<View>(R.id.close).performClick()
            StartRun.settle(2)
            assertTrue(shown<BuySubscriptionsBottomSheetDialog>(closed).isEmpty())
            closed.finish()

            // The next time it shows, a purchase on Play closes it
            runBlocking { repeat(2) { store.incOpeningAppCounter() } }
            val activity = StartRun.startProgram("")
            waitFor(rounds = 60) { shown<BuySubscriptionsBottomSheetDialog>(activity).isNotEmpty() }
            val sheet = shown<BuySubscriptionsBottomSheetDialog>(activity).single()
            waitFor { "per month" in sheet.requireView().findViewById<TextView>(R.id.buyMonth).text }
            PlayStandIn.bought = PlayStandIn.purchase(if (sheet.subscriptionType == SubscriptionType.PREMIUM) "month" else "donate_month")
            sheet.requireView().findViewById<View>(R.id.buyMonth).performClick()
            waitFor { shown<BuySubscriptionsBottomSheetDialog>(activity).isEmpty() }
            assertEquals(1, PlayStandIn.launches)
            assertTrue(component.billingManagerProvider.get().hasPremium() || component.billingManagerProvider.get().hasDisableAd())
        } finally {
            AccountStartTest.clearStores(store, OnboardingDatastoreImpl(app))
        }
    }

    @Test
    fun dailyResetClearsTheCountersWhenTheClockPassesMidnight() {
        StartRun.startProgram("")
        // The start's reset set the next one to the coming midnight
        waitFor { runBlocking { limits.observeLimit().first() } == startOfDay(1) }
        // 40 minutes listened, one ad watched (+30 minutes)
        runBlocking { limits.incListenedTime(40 * MINUTE); limits.incViewedAd() }

        // Before midnight the day's counters stay
        runLimitsWorker()
        assertEquals(10 * MINUTE, runBlocking { limits.getListenedMillis().first() })
        assertEquals(1, runBlocking { limits.getViewedCount().first() })

        // The clock has passed the stored midnight (stored as of yesterday): the next run clears the day
        runBlocking { limits.saveNextFreePeriod(startOfDay(0)) }
        runLimitsWorker()
        assertEquals(0L, runBlocking { limits.getListenedMillis().first() })
        assertEquals(0, runBlocking { limits.getViewedCount().first() })
        assertEquals(startOfDay(1), runBlocking { limits.observeLimit().first() })
    }

    @Test
    fun limitEndedNotificationIsPostedAndCancelled() {
        StartRun.startProgram("")
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertNull(notifications.getNotification(LIMIT_NOTIFICATION))
        // 15 minutes left
        runBlocking { limits.incListenedTime(45 * MINUTE) }
        waitFor { notifications.getNotification(LIMIT_NOTIFICATION) != null }
        val notification = notifications.getNotification(LIMIT_NOTIFICATION)
        assertEquals(app.getString(R.string.limit_notification_title), shadowOf(notification).contentTitle.toString())

        // Tapping it: the system delivers its broadcast to the app's receiver
        val broadcast = shadowOf(notification.contentIntent).savedIntent
        (Class.forName(broadcast.component!!.className).getDeclaredConstructor().newInstance() as BroadcastReceiver)
            .onReceive(app, broadcast)
        assertNull(notifications.getNotification(LIMIT_NOTIFICATION))
    }

    @Test
    fun withBillingPaidNoLimitAndNoAdsApply() {
        PlayStandIn.purchases += PlayStandIn.purchase("month")
        runBlocking { limits.incListenedTime(61 * MINUTE) }
        val activity = StartRun.startProgram("") as MainActivity
        waitFor { component.billingManagerProvider.get().hasPremium() }
        val adLoads = mutableListOf<Boolean>()
        activity.lifecycleScope.launch { activity.adsManager.adLoadingFlow.collect { adLoads += it } }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.timer).visibility)

        // A book opened from home: no interstitial first
        waitFor { textView(activity, "The Time Machine") != null }
        clickableParent(textView(activity, "The Time Machine")!!).performClick()
        waitFor { allFragments(activity).any { it.view?.findViewById<View>(R.id.btnPlayBook) != null } }
        assertFalse(adLoads.toString(), true in adLoads)

        // No free time left, yet the book plays and nothing counts or asks for the limit
        allFragments(activity).last { it.view?.findViewById<View>(R.id.btnPlayBook) != null }
            .requireView().findViewById<View>(R.id.btnPlayBook).performClick()
        val controller = component.playbackControllerProvider.get()
        waitFor { controller.controller?.isPlaying == true }
        // The expanded player shows no free-time timer
        val playerTimer = PlaybackStartTest.openPlayer(activity).findViewById<View>(R.id.limitTimer)
        waitFor { !playerTimer.isShown }
        StartRun.settle(8)
        assertEquals(61 * MINUTE, runBlocking { limits.getListenedMillis().first() })
        assertTrue(allFragments(activity).none { it is LimitSpendBottomSheetDialog })
        assertNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(LIMIT_NOTIFICATION))

        // A subscriber's profile shows no free time
        AccountStartTest.signIn(activity)
        val timer = fragment<ProfileFragment>(activity).requireView().findViewById<View>(R.id.timer)
        waitFor { timer.visibility != View.GONE }
        assertEquals(View.INVISIBLE, timer.visibility)
        // the next tests start signed out (the token store outlives a test)
        runBlocking { DatastoreImpl(app).clearAuthToken() }
    }

    // --- helpers ---

    /**
     * Opens the Subscriptions screen over [from] by [open] and closes it by [close] (given the screen's view):
     * [from] comes back, with the bars it had.
     */
    private fun closesBackTo(activity: Activity, from: Fragment, open: () -> Unit, close: (View) -> Unit) {
        val bars = bars(activity)
        open()
        close(waitForResumed<SubscriptionsFragment>(activity).requireView())
        waitFor { from.isResumed && allFragments(activity).none { it is SubscriptionsFragment } }
        assertEquals(bars, bars(activity))
    }

    private fun bars(activity: Activity) = listOf(R.id.includeToolbar, R.id.bottomBar).map { activity.findViewById<View>(it).isShown }

    /** The navigation host's resumed screen of type [T] that satisfies [which]. */
    private inline fun <reified T : Fragment> waitForResumed(activity: Activity, crossinline which: (T) -> Boolean = { true }): T {
        val host = StartRun.fragment<NavHostFragment>(activity).childFragmentManager
        waitFor { host.fragments.any { it is T && it.isResumed && which(it) } }
        return host.fragments.filterIsInstance<T>().first { it.isResumed && which(it) }
    }

    private fun freeTime(): Long = runBlocking { limitsRepository.observeFreeTime().first() }

    /**
     * Runs the app's limits worker, built by the app's worker factory, as WorkManager runs the one App enqueues at
     * each start (under Robolectric WorkManager's scheduler leaves it enqueued).
     */
    private fun runLimitsWorker() {
        val executor = Executors.newSingleThreadExecutor()
        val factory = app.workManagerConfiguration.workerFactory
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, listOf("Limits_Worker_TAG"), WorkerParameters.RuntimeExtras(),
            0, 0, executor, WorkManagerTaskExecutor(executor), factory,
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() })
        val worker = factory.createWorkerWithDefaultFallback(app, LimitsWorker::class.java.name, params) as LimitsWorker
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        executor.shutdown()
    }

    private fun startOfDay(daysFromToday: Int): Long = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, daysFromToday)
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    private inline fun <reified T : DialogFragment> shown(activity: Activity): List<T> =
        allFragments(activity).filterIsInstance<T>().filter { it.dialog?.isShowing == true }

    private inline fun <reified T : DialogFragment> waitForDialog(activity: Activity): T {
        waitFor { allFragments(activity).any { it is T && it.isAdded && it.view != null } }
        return allFragments(activity).filterIsInstance<T>().last { it.view != null }
    }

    private fun textView(activity: Activity, text: String): TextView? =
        allViews(activity.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text && it.isShown }

    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

    private fun clickableParent(view: View): View {
        var current: View = view
        while (!current.isClickable) current = current.parent as View
        return current
    }

    companion object {
        const val BOOK_101 = "https://service.example/book?id=101"
        const val MINUTE = 60_000L
        const val LIMIT_NOTIFICATION = 228

        @JvmField
        @ClassRule
        val server = StandInServerRule()
    }
}

/**
 * A rewarded ad the user watches to its end (the ads stand-in reaches no ad service and fills no ad): the load
 * hands one back on the main thread; showing it earns its reward, then the ad closes.
 */
@Implements(RewardedAd::class, isInAndroidSdk = false)
class WatchedRewardedAd {
    @RealObject
    @JvmField
    var ad: RewardedAd? = null

    @Implementation
    fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
        listener.onUserEarnedReward(object : RewardItem {
            override fun getType() = "reward"
            override fun getAmount() = 1
        })
        ad!!.fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }

    companion object {
        @JvmStatic
        @Implementation
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: RewardedAdLoadCallback) {
            Handler(Looper.getMainLooper()).post { loadCallback.onAdLoaded(RewardedAd(context, adUnitId)) }
        }
    }
}

/**
 * Stands in for Google Play's billing service behind the billing library's client: the library's client builder
 * hands out a [PlayStandIn] client for the app's purchases listener.
 */
@Implements(className = "com.android.billingclient.api.BillingClient\$Builder", isInAndroidSdk = false)
class PlayStandInBuilder {
    @RealObject
    @JvmField
    var builder: Any? = null

    @Implementation
    fun build(): BillingClient {
        val field = builder!!.javaClass.declaredFields.first { it.type == PurchasesUpdatedListener::class.java }
        field.isAccessible = true
        return PlayStandIn(field.get(builder) as PurchasesUpdatedListener)
    }
}

/**
 * Google Play's billing service as the app's client sees it: it connects, lists the app's subscription products
 * from its own catalogue, answers the user's purchases ([purchases], empty: unpaid) and acknowledges them; a
 * purchase sheet it opens is closed by the user without paying, unless a test has the user buy [bought].
 */
class PlayStandIn(private val purchasesListener: PurchasesUpdatedListener) : BillingClient() {
    private var connected = false

    override fun startConnection(listener: BillingClientStateListener) {
        connected = true
        post { listener.onBillingSetupFinished(result(BillingResponseCode.OK)) }
    }

    override fun isReady(): Boolean = connected

    override fun getConnectionState(): Int = if (connected) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED

    override fun endConnection() {
        connected = false
    }

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        post { listener.onProductDetailsResponse(result(BillingResponseCode.OK), catalogue.map(::productDetails)) }
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val owned = purchases.toMutableList()
        post { listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned) }
    }

    override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
        val owned = purchases.toMutableList()
        post { listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned) }
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        post { listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)) }
    }

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        launches++
        val purchase = bought
        if (purchase != null) purchases += purchase
        post {
            if (purchase == null) purchasesListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
            else purchasesListener.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase))
        }
        return result(BillingResponseCode.OK)
    }

    // What the app never asks for here
    override fun isFeatureSupported(feature: String) = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener) = unsupported()
    override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener) = unsupported()
    override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener) = unsupported()
    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) = unsupported()
    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) = unsupported()
    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) = unsupported()
    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) = unsupported()
    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) = unsupported()
    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) = unsupported()
    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) = unsupported()
    override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) = unsupported()
    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) = unsupported()

    private fun unsupported(): Nothing = throw UnsupportedOperationException("not used by the app")

    companion object {
        /** What the user has bought on Play; only a test puts a purchase here. */
        val purchases = mutableListOf<Purchase>()
        var launches = 0
        /** What the user pays for on the purchase sheet Play opens next (a test sets it); else the sheet is closed. */
        var bought: Purchase? = null

        /** The Play Console's products: id, title, price, billing period. */
        private val catalogue = listOf(
            listOf("month", "Premium", "2.99", "P1M"), listOf("year", "Premium", "19.99", "P1Y"),
            listOf("donate_month", "No ads", "0.99", "P1M"), listOf("donate_year", "No ads", "7.99", "P1Y"),
        )

        fun purchase(productId: String) = Purchase(
            JSONObject().put("orderId", "GPA.$productId").put("packageName", "com.ixdevia.abookpro")
                .put("productId", productId).put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                .put("purchaseToken", "token-$productId").put("acknowledged", true).put("autoRenewing", true).toString(),
            "signature"
        )

        private fun productDetails(product: List<String>): ProductDetails {
            val (id, title, price, period) = product
            val phase = JSONObject().put("priceAmountMicros", (price.toDouble() * 1_000_000).toLong())
                .put("priceCurrencyCode", "USD").put("formattedPrice", price).put("billingPeriod", period)
                .put("recurrenceMode", 1).put("billingCycleCount", 0)
            val offer = JSONObject().put("basePlanId", "$id-base").put("offerIdToken", "offer-$id")
                .put("offerTags", JSONArray()).put("pricingPhases", JSONArray().put(phase))
            val json = JSONObject().put("productId", id).put("type", "subs").put("title", "$title (Abook)")
                .put("name", title).put("description", title).put("packageName", "com.ixdevia.abookpro")
                .put("subscriptionOfferDetails", JSONArray().put(offer))
            return ProductDetails::class.java.getDeclaredConstructor(String::class.java)
                .apply { isAccessible = true }.newInstance(json.toString())
        }

        private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

        private fun post(block: () -> Unit) {
            Handler(Looper.getMainLooper()).post(block)
        }
    }
}
