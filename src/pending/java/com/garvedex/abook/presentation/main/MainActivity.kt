/*
 * Hosts the app's main screen: a bottom navigation bar that opens top-level sections, a shared
 * toolbar that hosted fragments drive through the ToolbarListener methods, and a player strip
 * showing the current book. Dependencies are injected through Kodein, and the view model is built
 * from the injected factory. On creation it registers two broadcast receivers and routes from the
 * launching intent. It then shows a one-time agreement dialog, and the tutorial appears only after
 * that dialog is accepted. The strip is refreshed on resume, on the PLAYER_STRIP_DATA broadcast
 * and when a player controller is supplied, and it is hidden by the close_notification broadcast.
 */
package com.garvedex.abook.presentation.main

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.work.WorkManager

import com.bumptech.glide.Glide
import com.downloader.PRDownloader
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.gms.ads.MobileAds
import com.ixdevia.abookpro.entities.BookLocationType
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.core.utils.gone
import com.garvedex.abook.core.utils.setupTheme
import com.garvedex.abook.core.utils.setupUIOrientation
import com.garvedex.abook.core.utils.visible
import com.garvedex.abook.presentation.BillingManager
import com.garvedex.abook.presentation.RouteListener
import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.audio_activity.AudioActivity
import com.garvedex.abook.presentation.main.common.RatingAppDelegate
import com.garvedex.abook.presentation.main.databinding.ActivityMainBinding
import com.garvedex.abook.presentation.player.general.PlayerController
import com.garvedex.abook.presentation.player.general.simpleReceiver
import com.garvedex.abook.presentation.selections.tablet.SelectionDetailSelectCallback
import com.garvedex.abook.presentation.utils.SharedPreferencesUtils
import com.garvedex.networkmanager.NetworkManager

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Besides the toolbar callbacks, it receives selection callbacks and passes them on to whichever
 * fragment currently fills the container.
 */
class MainActivity : AudioActivity<ActivityMainBinding>(), ToolbarListener,
    SelectionDetailSelectCallback, RouteListener {
    /**
     * ARG_SHOW_BOOK and START_FROM_PARAM are intent extras read by handleNavigation and
     * onNewIntent. PLAYER_STRIP_DATA is the action the strip receiver is registered for.
     */
    companion object {
        const val ARG_SHOW_BOOK: String = "arg_show_book"
        /**
         * An alpha of 0.96 makes the tutorial's outer circle nearly opaque. The text size of 20 is
         * passed to titleTextSize.
         */
        const val TUTORIAL_BG_ALPHA = .96f
        const val TUTORIAL_TEXT_SIZE = 20
        private const val DI_MODULE_NAME = "MainActivityModule"
        const val SHOW_PLAYER_STRIP = "arg_show_player_strip"
        const val HIDE_PLAYER_STRIP = "arg_hide_player_strip"
        const val PLAYER_STRIP_BOOK_TITLE = "arg_player_strip_book_title"
        const val PLAYER_STRIP_BOOK_AUTHOR = "arg_player_strip_book_author"
        const val PLAYER_STRIP_BOOK_IMAGE_URL = "arg_player_strip_book_image_url"
        const val PLAYER_STRIP_DATA = "arg_player_strip_data"
        const val START_FROM_PARAM = "ket_start_from_param"
        const val ARG_BOOK_ID: String = "arg_book_id"
    }

    private val billingManager: BillingManager by instance()
    private val prefs: AppSharedSettings by instance()
    private val factory: MainViewModelFactory by instance()
    /**
     * ViewModelProviders keeps this instance across configuration changes, so a recreated activity
     * gets back the same view model and its live data.
     */
    override val viewModel: MainContract.ViewModel by lazy {
        ViewModelProviders.of(this, factory).get(MainViewModel::class.java)
    }
    private val errorManager: NetworkManager by instance()
    internal val router: MainRouter by instance()
    private val sharedPreferences: SharedPreferences by instance()
    /**
     * isShowLeftButton, title and isShowAvatar remember the last requested toolbar state so that
     * hideSelectionToolbar can restore it after a selection mode changes the toolbar.
     */
    private var isShowLeftButton: Boolean = false
    private var title: String? = null
    private var isShowAvatar: Boolean = true
    private var isShowRightButton: Boolean = true

    override fun getLayoutRes(): Int = R.layout.activity_main

    override fun navigate(isHide: Boolean) {
    }

    /**
     * The null check binds the controller only once, so repeated calls do not add another initLive
     * observer each time.
     */
    override fun initPlayerController(controller: PlayerController) {
        if (binding.mediaController == null) {
            binding.mediaController = controller
            binding.executePendingBindings()
            controller.initLive.observe(this) { showHidePlayerStrip(it) }
        }
        intent?.let {
            // A launch from the player carries this action. The intent is cleared first so the
            // redirect is not replayed on a later call. A book_type of 1 maps to MY_BOOK, and any
            // other value, including a missing one, maps to APP_BOOK. A missing book_id returns
            // from the whole method, which also skips the strip refresh below.
            if (intent.action == "com.garvedex.player.OPEN") {
                intent = null
                val bookType = controller.getLong("book_type")
                val type = if (bookType == 1L) BookLocationType.MY_BOOK else BookLocationType.APP_BOOK
                val bookId = controller.getLong("book_id") ?: return
                router.navigateToBook(bookId, type, true)
            }
        }
        // If the controller is already initialized, the strip is shown and filled at once instead
        // of waiting for initLive to emit.
        if (controller.isInit()) {
            showHidePlayerStrip(true)
            invalidatePlayerStrip()
        }
    }

    /**
     * The ImageLoader and BillingManager bindings are singletons within this module. Every dialog
     * binding is a provider, so each lookup builds a fresh dialog instance. BillingManager takes
     * its constructor argument from the container.
     */
    override fun diModule() = Kodein.Module(DI_MODULE_NAME) {
        bind() from singleton { ImageLoader(this@MainActivity) }
        bind<EditProfileDialog>() with provider { EditProfileDialog() }
        bind<ErrorDialog>() with provider { ErrorDialog() }
        bind<ChallengeDialog>() with provider { ChallengeDialog() }
        bind<SortDialog>() with provider { SortDialog(this@MainActivity) }
        bind<SleepTimerDialog>() with provider { SleepTimerDialog() }
        bind<AddToListDialog>() with provider { AddToListDialog() }
        bind<AdDialog>() with provider { AdDialog() }
        bind<SpeedDialog>() with provider { SpeedDialog() }
        bind<SearchSettingsDialog>() with provider { SearchSettingsDialog() }
        bind<BillingManager>() with singleton { BillingManager(instance()) }
        bind<ConfirmDialog>() with provider { ConfirmDialog() }
        bind<BookmarkDialog>() with provider { BookmarkDialog(this@MainActivity) }
        bind<SortByParamDialog>() with provider { SortByParamDialog(this@MainActivity) }
    }

    /**
     * Title and author come from the metadata description and are null when there is no
     * description. A null iconUri becomes the text "null" through Kotlin's nullable toString. The
     * isDestroyed check matters because Glide refuses to start a load for a destroyed activity,
     * and this method can be reached from broadcasts and lifecycle callbacks.
     */
    private fun invalidatePlayerStrip() {
        playerController { controller ->
            val bookTitle = controller.metadata.description?.title
            val bookAuthor = controller.metadata.description?.subtitle
            val imageUrl = controller.metadata.description?.iconUri.toString()
            binding.playerStrip.tvBookTitle.text = bookTitle
            binding.playerStrip.tvBookAuthor.text = bookAuthor
            if (!isDestroyed) {
                Glide.with(binding.playerStrip.ivBookImage)
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_book_holder)
                    .into(binding.playerStrip.ivBookImage)
            }
        }
    }

    /**
     * The theme and orientation are applied before super.onCreate so they take effect before the
     * layout is inflated. The ads flag is stored as the inverse of each onAdsDisabled value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setupTheme(this)
        setupUIOrientation(this)
        MobileAds.initialize(applicationContext)
        super.onCreate(savedInstanceState)
        billingManager.onAdsDisabled.observe(this) {
            appSettings.adsFlag = !it
        }
        ratingAppDelegate.onActivityCreate(savedInstanceState)
        val playerStripDataIntentFilter = IntentFilter()
        playerStripDataIntentFilter.addAction(PLAYER_STRIP_DATA)
        // Both receivers are registered here and unregistered in onDestroy. The two calls must
        // stay paired, because unregistering a receiver that was never registered throws.
        registerReceiver(mPlayerStripDataReceiver, playerStripDataIntentFilter)
        val closeIntentFilter = IntentFilter()
        closeIntentFilter.addAction("close_notification")
        registerReceiver(mCloseReceiver, closeIntentFilter)

        // The route listener is set before handleNavigation so that routes triggered from the
        // launch intent already reach this activity.
        router.setRouteListener(this)
        handleNavigation(savedInstanceState)
        // Tapping the strip opens the playing book with the same book_type mapping used in
        // initPlayerController. It does nothing when book_id is missing.
        binding.playerStrip.root.setOnClickListener {
            playerController { controller ->
                val bookType = controller.getLong("book_type")
                val type = if (bookType == 1L) BookLocationType.MY_BOOK else BookLocationType.APP_BOOK
                val bookId = controller.getLong("book_id") ?: return@playerController
                router.navigateToBook(bookId, type, true)
            }
        }
        // Each item clears the router's back stack first, so the section opens as the new root.
        // Genres, favorites and collections also report an event. The listener returns true for
        // every item id, so the tapped item always shows as selected.
        binding.mainNavigationView.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.books -> {
                    router.clear()
                    router.navigateToBooksFragment()
                }
                R.id.genres -> {
                    router.clear()
                    viewModel.reportEvent("GENRES_OPENED")
                    router.navigateToCategoriesFragment()
                }
                R.id.favorites -> {
                    router.clear()
                    viewModel.reportEvent("FAVORITE_OPENED")
                    router.navigateToFavoritesFragment()
                }
                R.id.collections -> {
                    router.clear()
                    viewModel.reportEvent("COMPILATIONS_OPENED")
                    router.navigateToCollectionsFragment()
                }
                R.id.settings -> {
                    router.clear()
                    router.navigateToSettingsFragment()
                }
            }
            true
        }

        setDefaultBackButtonListener()
        errorManager.errors.observe(this) {
            Toast.makeText(this, it?.message, Toast.LENGTH_LONG).show()
        }
        // Apps are restricted from sending ACTION_CLOSE_SYSTEM_DIALOGS from Android 12, so the
        // broadcast is sent only on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            this.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        }

        // The agreement dialog cannot be cancelled. OK records acceptance and then runs the
        // tutorial check, while No closes the activity. Linkify together with LinkMovementMethod
        // turns the appended web address into a tappable link inside the message.
        if (!prefUtils.isPrivacyPolicyShowed()) {
            val textView = TextView(this)
            val text = SpannableString(
                "${textView.context.getString(R.string.accept_our_user_agreement)}\nhttp://terms.example/terms-and-conditions-general.html"
            )
            Linkify.addLinks(text, Linkify.WEB_URLS)
            textView.text = text
            textView.movementMethod = LinkMovementMethod.getInstance()
            val padding = textView.resources.getDimensionPixelOffset(R.dimen.default_spacing_16dp)
            textView.setPadding(padding, padding, padding, padding)
            AlertDialog.Builder(this)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { di, _ ->
                    prefUtils.privacyPolicyShowed()
                    showTutorialIfNeed()
                    di.dismiss()
                }.setNegativeButton(android.R.string.no) { di, _ ->
                    di.dismiss()
                    finish()
                }.setView(textView).show()
        } else {
            showTutorialIfNeed()
        }
        setupAvatarImageView()
        // These two flags are cleared on every creation, including recreation after a
        // configuration change.
        prefs.deleteFavoriteIsSynced()
        prefs.deleteViewedIsSynced()
        viewModel.event.observe(this) { onEvent(it) }
    }

    /**
     * ShopAdDialog is the only event handled, and it opens the ad dialog through the router.
     */
    private fun onEvent(event: MainContract.Event) {
        when (event) {
            is MainContract.Event.ShopAdDialog -> {
                router.showAdDialog()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The strip is refreshed each time the activity returns to the foreground, in addition to
        // the broadcast-driven refreshes.
        invalidatePlayerStrip()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Teardown stops sleep-timer work, downloads, notifications and the player service along
        // with this activity, but not when it is only recreated for a configuration change.
        unregisterReceiver(mPlayerStripDataReceiver)
        unregisterReceiver(mCloseReceiver)
        if (!isChangingConfigurations) {
            WorkManager.getInstance().cancelAllWorkByTag("SLEEP_TIMER_WORKER")
            PRDownloader.cancelAll()
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
            applicationContext.sendBroadcast(Intent("PlayerService.stop"))
        }

    }

    /**
     * A new intent delivered to the running activity handles only START_FROM_PARAM here, not
     * ARG_SHOW_BOOK. The extra is removed after routing so the same intent is not routed twice.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.hasExtra(START_FROM_PARAM)) {
            router.startFromParam(intent)
            intent.removeExtra(START_FROM_PARAM)
        }
    }

    /**
     * The books fragment is added only on a fresh start, because after recreation the fragment
     * manager restores the existing screens. START_FROM_PARAM takes priority over ARG_SHOW_BOOK.
     * Both extras are removed once handled, because the activity keeps its intent across
     * recreation and would otherwise route again. If ARG_SHOW_BOOK is present but does not hold a
     * long, the book id read is -1.
     */
    private fun handleNavigation(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            router.navigateToBooksFragment()
        }

        if (intent.hasExtra(START_FROM_PARAM)) {
            router.startFromParam(intent)
            intent.removeExtra(START_FROM_PARAM)
        } else if (intent.hasExtra(ARG_SHOW_BOOK)) {
            router.navigateToBook(intent.getLongExtra(ARG_SHOW_BOOK, -1), BookLocationType.APP_BOOK, true)
            intent.removeExtra(ARG_SHOW_BOOK)
        }
    }

    /**
     * Only the toolbar view is written. The title that hideSelectionToolbar restores is the one
     * stored by setPageTitle.
     */
    override fun setTitle(title: String?) {
        binding.toolbarTitle.text = title
    }

    override fun showHideLeftButton(isShow: Boolean) {
        isShowLeftButton = isShow
        binding.btBack.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun showHideTitle(isShow: Boolean) {
        binding.toolbarTitle.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun setOnClickListenerOnLeftButton(listener: View.OnClickListener) {
        binding.btBack.apply {
            setOnClickListener(null)
            setOnClickListener(listener)
        }
    }

    override fun setOnClickListenerOnRightButton(listener: View.OnClickListener) {
        binding.btRightAction.setOnClickListener(listener)
    }

    override fun setOnClickListenerOnApplyButton(listener: View.OnClickListener) {
        binding.btSaveAction.setOnClickListener(listener)
    }

    override fun showHideRightButton(isShow: Boolean) {
        binding.btRightAction.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun hideShowApplyButton(isShow: Boolean) {
        binding.btSaveAction.apply {
            visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    override fun showHideProfileAvatar(isShow: Boolean) {
        binding.profileAvatar.visibility = if (isShow) View.VISIBLE else View.GONE
        isShowAvatar = isShow
    }

    override fun resetProfileAvatar() {
        binding.profileAvatar.setImageResource(R.drawable.ic_avatar_default)
    }

    override fun setPageTitle(title: String) {
        this.title = title
    }

    override fun changeLeftButtonIcon(resourceId: Int) {
        binding.btBack.setImageResource(resourceId)
    }

    override fun changeRightButtonIcon(resourceId: Int) {
        binding.btRightAction.setImageResource(resourceId)
    }

    /**
     * By default, back calls router.back and the right button opens a new search.
     * hideSelectionToolbar reinstates both listeners.
     */
    override fun setDefaultBackButtonListener() {
        binding.btBack.setOnClickListener { router.back() }
        binding.btRightAction.setOnClickListener { router.navigateToNewSearch() }
    }

    /**
     * Restores the stored title, avatar and left-button visibility, along with the default
     * listeners and icons. The right and apply buttons keep whatever visibility they currently
     * have.
     */
    override fun hideSelectionToolbar() {
        setTitle(title)
        setDefaultBackButtonListener()
        showHideProfileAvatar(isShowAvatar)
        showHideLeftButton(isShowLeftButton)
        changeLeftButtonIcon(R.drawable.ic_arrow_back_black_24dp)
        changeRightButtonIcon(R.drawable.ic_search)
    }

    override fun showToolbar() {
        binding.appbarMain.visible()
    }

    override fun hideToolbar() {
        binding.appbarMain.gone()
    }

    /**
     * Property initializers run during construction, so this receiver and the one below already
     * exist when onCreate registers them, even though they are declared further down.
     */
    private val mCloseReceiver = simpleReceiver("close_notification") {
        showHidePlayerStrip(false)
    }

    /**
     * This is a second injected AppSharedSettings reference alongside prefs. onCreate writes the
     * ads flag through it.
     */
    val appSettings: AppSharedSettings by instance()

    private var mPlayerStripDataReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            invalidatePlayerStrip()
        }
    }

    private fun showHidePlayerStrip(isShow: Boolean) {
        binding.playerStrip.root.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * If the fragment in the container does not implement the callback, or the container is empty,
     * the selection is dropped.
     */
    override fun onSelected(name: String) {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment != null && fragment is SelectionDetailSelectCallback) {
            fragment.onSelected(name)
        }
    }

    private val prefUtils: SharedPreferencesUtils by instance()
    /**
     * This is built lazily on its first use in onCreate, once the injected sharedPreferences can
     * be resolved.
     */
    private val ratingAppDelegate: RatingAppDelegate by lazy { RatingAppDelegate(this, sharedPreferences) }

    /**
     * The shown flag is saved right after the target is displayed, not when it is dismissed. As a
     * result the tutorial appears at most once, even if the user leaves before finishing it.
     */
    private fun showTutorialIfNeed() {
        if (!prefUtils.isSearchAuthorTutorialShowed()) {
            val tapTarget = TapTarget.forView(
                binding.targetCollection,
                getString(R.string.tutorial_collections)
            ).apply {
                outerCircleColor(R.color.dark_sky_blue)
                outerCircleAlpha(TUTORIAL_BG_ALPHA)
                targetCircleColor(R.color.white)
                titleTextSize(TUTORIAL_TEXT_SIZE)
                drawShadow(true)
                cancelable(true)
                tintTarget(true)
                transparentTarget(false)
            }

            TapTargetView.showFor(
                this,
                tapTarget
            )
            prefUtils.searchAuthorTutorialShowed()
        }
    }

    /**
     * The auth token is read at click time, so the challenge screen gets the current value rather
     * than the one present during setup.
     */
    private fun setupAvatarImageView() = with(binding.profileAvatar) {
        setOnClickListener {
            router.navigateToChallenge(viewModel.authToken)
        }
        observeProfileData()
    }

    private fun observeProfileData() {
        // Every profile emission reloads the avatar. When the profile or its avatar is null, Glide
        // has no model and falls back to the default avatar set as the error drawable.
        viewModel.mainProfileInfo.observe(this) { profileInfo ->
            Glide.with(this)
                .load(profileInfo?.avatar)
                .error(ContextCompat.getDrawable(this, R.drawable.ic_avatar_default))
                .into(binding.profileAvatar)
        }
    }

    fun showProgress() {
        binding.progressContainer.visible()
    }

    fun hideProgress() {
        binding.progressContainer.gone()
    }
}
