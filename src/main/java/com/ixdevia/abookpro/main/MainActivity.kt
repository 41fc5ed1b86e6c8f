/*
 * Hosts the app's main screen: it sets up the edge-to-edge status bar, the toolbar, the bottom
 * navigation bar and the player strip, then keeps them in step with navigation and with
 * MainViewModel. onCreate wires listeners and starts coroutines that collect the view model's
 * flows into views and dialogs, and it requests runtime permissions. onStart attaches the
 * destination listener and handles the launch intent, and onStop detaches it. MotionLayout
 * callbacks move the bottom bar as the player expands or collapses. The toolbar, bottom-bar and
 * playback callbacks come from the implemented listener interfaces.
 */
package com.ixdevia.abookpro.main

import kotlin.reflect.KProperty
import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavOptions
import bottomnav.BottomNavListener
import com.google.android.material.navigation.NavigationBarView
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.player.PlayerViewModel
import com.ixdevia.abookpro.challenges.profile.ProfileClickHandler
import com.ixdevia.abookpro.common.ad.AdsManager
import com.ixdevia.abookpro.common.google.update.UpdateCallback
import com.ixdevia.abookpro.common.strategies.BookInfoSourceStrategy
import com.ixdevia.abookpro.core.dialogs.showDialog
import com.ixdevia.abookpro.core.navigation.findRootIds
import com.ixdevia.abookpro.core.navigation.navigateOrLog
import com.ixdevia.abookpro.core.navigation.tryNavigate
import com.ixdevia.abookpro.core.view.collapse
import com.ixdevia.abookpro.core.view.hide
import com.ixdevia.abookpro.core.view.show
import com.ixdevia.abookpro.core.view.translateY
import com.ixdevia.abookpro.core.viewbinding.ActivityViewBindingProperty
import com.ixdevia.abookpro.main.databinding.ActivityMainBinding
import com.ixdevia.abookpro.billing.sku.SubscriptionType
import com.ixdevia.abookpro.main.dialogs.RewardDialogFragment
import tasks2.SubscriptionDialogRunnable
import com.ixdevia.abookpro.main.dialogs.UserAgreementBottomSheetDialog
import com.ixdevia.abookpro.main.dialogs.UserAgreementDialogFragment
import com.ixdevia.abookpro.player.common.PlaybackStateHolder
import com.ixdevia.abookpro.player.controller.PlaybackControllerImpl
import com.ixdevia.abookpro.player.general.ConnectionLostCause
import dagger.hilt.android.AndroidEntryPoint
import deeplink.DeepLinkHandler
import com.ixdevia.abookpro.rewards.limits.limitIncreased.LimitIncreasedBottomSheetDialog
import com.ixdevia.abookpro.rewards.limits.limitIncreased.LimitIncreasedDialog
import com.ixdevia.abookpro.rewards.limits.limitspend.LimitSpendBottomSheetDialog
import com.ixdevia.abookpro.rewards.limits.limitspend.LimitSpendDialog
import device.DeviceUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import logging.Logger
import app.selection.SelectionObserver
import toolbar.ToolbarListener
import toolbarutils.ToolbarUtils
import app.ui.util.clearFullscreenFlag
import app.ui.util.showErrorSnackbar

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(),
    ToolbarListener,
    BottomNavListener,
    Toolbar.OnMenuItemClickListener,
    NavController.OnDestinationChangedListener,
    NavigationBarView.OnItemSelectedListener,
    AdsManager.RewardCallback,
    MotionLayout.TransitionListener {

    /**
     * The delegate binds the layout to this activity; the companion's delegatedProperties array
     * refers to this property.
     */
    val binding: ActivityMainBinding by ActivityViewBindingProperty(this)
    /**
     * Read lazily because resources are only usable once the activity is attached; raiseBottomBar
     * shifts the bar up by this many pixels.
     */
    internal val stripHeight by lazy { resources.getDimensionPixelOffset(R.dimen.player_strip_height) }
    /**
     * Lazy, so the nav host view is looked up on first use rather than while the activity is being
     * constructed and has no view yet.
     */
    internal val navigator by lazy { binding.navHostFragment.findNavController() }
    private val playerViewModel by viewModels<PlayerViewModel>()
    /**
     * The same PlayerViewModel instance under a second name, not a separate object.
     */
    internal val bookController by lazy { playerViewModel }
    internal val mainViewModel by viewModels<MainViewModel>()

    /**
     * Registered as a field initializer because the launcher must exist before the activity
     * starts; the grant result is only logged.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            Logger.debug(result.toString())
        }

    /**
     * Set by setSelectableToolbar and run by onMenuItemClick when the delete item is tapped; null
     * means delete does nothing.
     */
    var selectableToolbarCallback: (() -> Unit)? = null
    /**
     * Guards setSelectableToolbar and resetSelectableToolbar so each acts only on a real change of
     * mode.
     */
    private var selectableToolbarActive = false
    @Inject
    lateinit var adsManager: AdsManager
    @Inject
    lateinit var inAppUpdateManager: UpdateCallback
    /**
     * Wraps navigator, so creating it also resolves the nav controller; handleIntent navigates
     * through its navController.
     */
    val deeplinkHandler by lazy { DeepLinkHandler(navigator) }
    var popupWindow: PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        splash()

        //для цветов статусбара
        with(window.decorView) {
            // Lets content be laid out behind the status bar so that the transparent colour below
            // shows the screen underneath.
            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        window.apply {
            attributes = attributes.apply {
                // Clears FLAG_TRANSLUCENT_STATUS, because the system ignores statusBarColor while
                // that flag is set.
                flags = flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
            }
        }
        window.statusBarColor = Color.TRANSPARENT
        var currentFlags = window.decorView.systemUiVisibility
        // In a light theme the light-status-bar flag switches the bar's icons to dark; the flags
        // are read back first so the layout flags set above are kept.
        if (resources.getBoolean(R.bool.is_light)) {
            currentFlags = currentFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.decorView.systemUiVisibility = currentFlags

        with(binding) {
            // The activity is the listener for the bar and for both toolbars' menus, so every item
            // click ends up in onNavigationItemSelected or onMenuItemClick.
            bottomBar.setOnItemSelectedListener(this@MainActivity)
            includeToolbar.apply {
                toolbar.setNavigationOnClickListener { onBackPressed() }
                toolbar.setOnMenuItemClickListener(this@MainActivity)
                selectionToolbar.setOnMenuItemClickListener(this@MainActivity)
                userImage.setOnClickListener { mainViewModel.onAvatarClick() }
                timerText.setOnClickListener(
                    ProfileClickHandler(
                        4,
                        this@MainActivity,
                        this@with
                    )
                )
            }

            // The tag must match the dialog class that showUserAgreementDialog picks on this
            // device, or the acceptance result would never arrive.
            val dialogTag =
                if (DeviceUtils.isTablet(this@MainActivity)) UserAgreementDialogFragment.TAG else UserAgreementBottomSheetDialog.TAG
            showDialog(dialogTag) { mainViewModel.onUserAgreementAccepted() }
            showDialog(
                "DISMISS_START_ONBOARDING_DIALOG_TAG"
            ) { mainViewModel.onStartOnboardingDismissed() }
        }
        with(mainViewModel) {
            // These collectors are tied to the activity's lifecycle scope, so they keep running
            // until the activity is destroyed and do not pause while it is stopped.
            lifecycleScope.launch {
                isPortraitFlow.collect { isPortrait ->
                    if (isPortrait) {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    } else {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                }
            }
            lifecycleScope.launch {
                // Shows the first two characters of the user name; with no profile or no name the
                // text is set to null, which leaves the view empty.
                profileFlow.collect { profile ->
                    binding.includeToolbar.userImageText.text = profile?.userName?.take(2)
                }
            }
            lifecycleScope.launch {
                events.collect {
                    handleEvent(it)
                }
            }
            lifecycleScope.launch {
                // Each emission builds and shows a fresh RewardDialogFragment from the four
                // destructured components, so every value emitted opens a dialog.
                rewardDialogState.collect { (profile, limits, interval, cooldown) ->
                    RewardDialogFragment.newInstance(profile.userName, limits, interval, cooldown)
                        .show(supportFragmentManager, RewardDialogFragment.TAG)
                }
            }
            lifecycleScope.launch {
                // The progress mask covers the screen while an ad loads; onBackPressed also
                // ignores back during that time.
                adsManager.adLoadingFlow.collect { isLoadingAd ->
                    binding.progressMask.isVisible = isLoadingAd
                }
            }
            lifecycleScope.launch {
                observeUserImageVisibility(this@MainActivity, isRedIndicatorVisible, this@MainActivity)
            }
            lifecycleScope.launch {
                observeRedIndicator(this@MainActivity, redIndicatorFlow, this@MainActivity)
            }
            lifecycleScope.launch {
                observeNavHostPadding(bookPresenceState)
            }
        }
        with(mainViewModel) {
            lifecycleScope.launch {
                // combine emits nothing until both flows have produced a value, then re-emits on
                // every change of either one, so visibility and text always come from the latest
                // pair.
                combine(remainingTimeFlow, isTimerActive) { remainingTime, isActive ->
                    remainingTime to isActive
                }.collect { (remainingTime, isActive) ->
                    binding.includeToolbar.timerText.isVisible = isActive
                    binding.includeToolbar.timerText.text = remainingTime.toString()
                }
            }
        }
        binding.debugText.visibility = View.GONE
        // The list depends on the SDK level and is requested on every onCreate, recreation
        // included; on API 33 it holds all four entries, on API 28 just the first two.
        permissionLauncher
            .launch(
                buildList {
                    add(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(Manifest.permission.FOREGROUND_SERVICE)
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        add("android.permission.START_FOREGROUND_SERVICES_FROM_BACKGROUND")
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        add(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }.toTypedArray()
            )
        // The update and consent requests are issued only after the views and collectors above
        // have been set up.
        inAppUpdateManager.onUpdateReady()
        adsManager.requestConsentForm()
    }

    private fun splash() {
        installSplashScreen()
    }

    /**
     * The profile is fetched again on every resume, so changes made on other screens reach the
     * toolbar avatar.
     */
    override fun onResume() {
        super.onResume()
        mainViewModel.fetchProfile()
    }

    /**
     * Handles two independent cases on the same intent: a notification launch expands the player,
     * but only when a book is loaded, and a link with a "book" path segment opens book info.
     */
    private fun handleIntent(intent: Intent?) {
        intent?.let {
            if (it.getBooleanExtra("FROM_NOTIFICATION", false)) {
                val book = PlaybackStateHolder.note.value
                if (book != null) {
                    with(binding) {
                        // Posted, so it runs after pending layout; 1f is full progress, the same
                        // value onTransitionChange passes when the player ends expanded.
                        root.post(BottomBarHideRunnable(this@MainActivity, 1f))
                    }
                    playerViewModel.expandPlayer()
                }
            }
        }
        val handler = deeplinkHandler
        val data = intent?.data
        if (data != null && data.pathSegments.contains("book")) {
            runCatching {
                // A missing id fails requireNotNull and a non-numeric one such as "abc" fails
                // toLong; runCatching catches both and logs them, so a bad link never crashes the
                // activity.
                val id = requireNotNull(data.getQueryParameter("id")?.toLong())
                handler.navController.navigateOrLog(
                    R.id.graph_book_info,
                    bundleOf("strategy" to BookInfoSourceStrategy.AppBook(id, null))
                )
            }.onFailure { error ->
                Logger.tag(DeepLinkHandler::class.java.simpleName)
                Logger.error(error)
            }
        }
        // Replacing the intent with an empty one keeps onStart from handling the same notification
        // or link again when the activity returns to the foreground.
        setIntent(Intent())
    }

    /**
     * The fullscreen flag is cleared even when back is then ignored because an ad is loading.
     */
    override fun onBackPressed() {
        clearFullscreenFlag()
        if (adsManager.adLoadingFlow.value) return
        super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // Added here and removed in onStop, so navigation changes update the bars only while the
        // activity is visible.
        with(navigator) {
            // The listener is called at once with the current destination when there is one.
            addOnDestinationChangedListener(this@MainActivity)
        }
        handleIntent(intent)
    }

    override fun onStop() {
        navigator.removeOnDestinationChangedListener(this)
        super.onStop()
    }

    /**
     * Returns true for every item, unknown ones included, so a click never falls through to any
     * other handler.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            deleteId -> selectableToolbarCallback?.invoke()
            searchId -> navigator.navigateOrLog(R.id.graph_search, Bundle.EMPTY)
        }
        return true
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val toolbar = binding.includeToolbar.toolbar
        val rootIds = controller.findRootIds(binding.bottomBar)
        // The bar checks the tab whose graph holds the destination, however it was reached; off every tab's graph (the
        // achievements hub by the avatar, a list) it checks none, so a tap on the tab left behind opens it again.
        binding.bottomBar.menu.apply {
            // Making the group non-exclusive lets each item be set independently, including all
            // unchecked; exclusivity is restored afterwards.
            setGroupCheckable(0, true, false)
            forEach { it.isChecked = destination.hierarchy.any { d -> d.id == it.itemId } }
            setGroupCheckable(0, true, true)
        }
        // At a tab's root destination there is no back arrow and the avatar is shown.
        if (destination.id in rootIds) {
            toolbar.navigationIcon = null
            ToolbarUtils.setNavigationListener(toolbar, null)
            mainViewModel.setIsUserImageVisible(true)
        } else {
            // Only when the arrow is still missing, i.e. on leaving a root; moving between two
            // inner destinations leaves the icon, listener and avatar as they were.
            if (toolbar.navigationIcon == null) {
                toolbar.navigationIcon =
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_back_button
                    )
                ToolbarUtils.setNavigationListener(toolbar) { onBackPressed() }
                mainViewModel.setIsUserImageVisible(false)
            }
        }
    }

    /**
     * After storing the controller, dialogType flips on each call: null or false becomes true and
     * true becomes false, so every bind is a change that observers can see.
     */
    override fun bindPlaybackController(playbackController: PlaybackControllerImpl) {
        super.bindPlaybackController(playbackController)
        with(mainViewModel) {
            this.playerController = playbackController
            dialogType.value = dialogType.value?.let { !it } ?: true
        }
    }

    override fun showToolbar() {
        with(binding) {
            includeToolbar.root.show()
        }
    }

    override fun hideToolbar() {
        with(binding) {
            includeToolbar.root.hide()
        }
    }

    /**
     * requestLayout after the translation makes the bar's new position part of the next layout
     * pass.
     */
    override fun raiseBottomBar() {
        with(binding) {
            bottomBar.translateY(-stripHeight)
            bottomBar.requestLayout()
        }
    }

    override fun hideBottomBar() {
        with(binding) {
            bottomBar.hide()
        }
    }

    override fun showBottomBar() {
        with(binding) {
            bottomBar.show()
        }
    }

    /**
     * startId is the end state here: ending expanded moves the bar down by its full height, out of
     * view, and any other end puts it back at 0.
     */
    override fun onTransitionCompleted(motionLayout: MotionLayout, startId: Int) {
        with(binding) {
            bottomBar.translateY(if (startId == expandedId) -bottomBar.height else 0)
        }
    }

    /**
     * Items are checked by onDestinationChanged, so tapping the current tab returns false and does
     * not navigate again; other tabs use whatever tryNavigate reports.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (!binding.bottomBar.menu.findItem(item.itemId).isChecked) {
            return navigator.tryNavigate(item.itemId)
        }
        return false
    }

    override fun onConnectionStateChanged(errorType: ConnectionLostCause?) {
        // A null or any other cause is ignored; a broken book is deleted and left for the
        // overview, and a lost connection only shows a dialog.
        when (errorType) {
            ConnectionLostCause.BrokenBook -> {
                mainViewModel.cascadeDeleteCurrentBook()
                playerViewModel.collapsePlayer()
                // Navigate to the overview graph, popping the back stack up to it
                try {
                    // setPopUpTo with inclusive false clears the back stack above the overview
                    // graph; a navigation failure is logged and the snackbar is still shown.
                    navigator.navigate(
                        R.id.graph_overview,
                        null,
                        NavOptions.Builder().setPopUpTo(R.id.graph_overview, false).build()
                    )
                } catch (e: Throwable) {
                    Logger.error(Exception("NavigateWithoutBackStack crash", e))
                }
                showErrorSnackbar(R.string.error_broken_book)
            }
            ConnectionLostCause.NoConnection -> {
                showPlayerErrorDialog()
            }
            else -> Unit
        }
    }

    override fun setSelectionTitle(title: String) {
        binding.includeToolbar.selectionToolbar.title = title
    }

    /**
     * A second call while selection is active returns at once, so the first callback stays in
     * place until resetSelectableToolbar runs.
     */
    override fun setSelectableToolbar(callback: SelectionObserver.ToolbarCallback) {
        if (selectableToolbarActive) {
            return
        }
        selectableToolbarActive = true
        binding.includeToolbar.toolbar.hide()
        binding.includeToolbar.selectionToolbar.show()
        // Wrapped in a lambda so onMenuItemClick can run delete without holding the observer's
        // callback type.
        selectableToolbarCallback = { callback.onDelete() }
        with(binding.includeToolbar) {
            // Cancel notifies the observer first and then restores the normal toolbar.
            selectionToolbar.setNavigationOnClickListener {
                callback.onCancel()
                resetSelectableToolbar()
            }
        }
    }

    /**
     * With selection inactive the call does nothing, so it is safe to call more than once.
     */
    override fun resetSelectableToolbar() {
        if (!selectableToolbarActive) {
            return
        }
        with(binding.includeToolbar) {
            toolbar.show()
            selectionToolbar.hide()
            // Swaps out the cancel listener set in setSelectableToolbar, so the old callback can
            // no longer be reached through it.
            selectionToolbar.setNavigationOnClickListener(MainClickListener())
        }
        selectableToolbarActive = false
    }

    override fun setToolbarTitle(title: String) {
        binding.includeToolbar.titleText.text = title
    }

    /**
     * Makes every menu item visible; nothing in this class hides them again.
     */
    override fun showToolbarMenu() {
        with(binding.includeToolbar) {
            toolbar.menu.forEach {
                it.isVisible = true
            }
        }
    }

    override fun collapseToolbar() {
        with(binding) {
            includeToolbar.toolbar.collapse()
        }
    }

    /**
     * Used when the activity already exists and gets a new intent; the intent is handled at once
     * instead of waiting for onStart.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /** Tablets get the buy dialog, phones the bottom sheet, for the given subscription. */
    internal fun showBuySubscriptionsDialog(type: SubscriptionType) {
        SubscriptionDialogRunnable(5, this, type).run()
    }

    internal fun showUserAgreementDialog() {
        // Acceptance comes back as the fragment result that onCreate listens for under the dialog's tag.
        if (DeviceUtils.isTablet(this)) {
            UserAgreementDialogFragment().show(supportFragmentManager, UserAgreementDialogFragment.TAG)
        } else {
            UserAgreementBottomSheetDialog().show(supportFragmentManager, UserAgreementBottomSheetDialog.TAG)
        }
    }

    /**
     * The dialog telling that a rewarded ad added free minutes: tablets a dialog, phones a bottom sheet. It takes
     * the place of the limit-spent dialog whose ad was watched.
     */
    internal fun showRewardDialog() {
        dismissLimitSpent(supportFragmentManager)
        if (DeviceUtils.isTablet(this)) {
            LimitIncreasedDialog().show(supportFragmentManager, "LimitIncreasedDialog")
        } else {
            LimitIncreasedBottomSheetDialog().show(supportFragmentManager, "LimitIncreasedBottomSheetDialog")
        }
    }

    /** Closes the limit-spent dialogs wherever they were shown (the book page shows them in its own manager). */
    private fun dismissLimitSpent(manager: FragmentManager) {
        // Searches depth-first through every child fragment manager; once a limit-spent dialog is
        // found, its own children are not searched.
        manager.fragments.forEach {
            if (it is LimitSpendDialog || it is LimitSpendBottomSheetDialog) (it as DialogFragment).dismiss()
            else dismissLimitSpent(it.childFragmentManager)
        }
    }

    /** The limit-spent dialog, shown after the next layout pass of the screen. */
    internal fun showFreeTimeDialog() {
        binding.root.addOnLayoutChangeListener(LimitSpendDialogLayoutListener(this))
    }

    /**
     * Called by AdsManager when a rewarded ad pays out; all the bookkeeping is left to
     * MainViewModel.
     */
    override fun onRewardEarned() {
        mainViewModel.onReward()
    }

    /**
     * Only change and completion matter for the bottom bar, so the start and trigger callbacks do
     * nothing.
     */
    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) = Unit

    override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) = Unit

    /**
     * startId is the state the transition ends at (MotionLayout's endId; beginId the state it leaves), as in
     * onTransitionCompleted. Both branches give the runnable a value that matches that end state: ending at
     * expandedId it gets progress as is; ending at collapsedId it gets the reverse. For example, progress
     * 0.25 yields 0.25 or 0.75. Any other startId is ignored.
     */
    override fun onTransitionChange(motionLayout: MotionLayout, beginId: Int, startId: Int, progress: Float) {
        when (startId) {
            expandedId -> {
                binding.root.post(
                    BottomBarHideRunnable(
                        this,
                        progress
                    )
                )
            }
            collapsedId -> {
                binding.root.post(
                    BottomBarHideRunnable(
                        this,
                        1 - progress
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * The ids are kept as constants so the when branches above compare against named values.
     */
    companion object {
        /** The delegated properties of this class, read by [StatusTextUpdater]. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(MainActivity::binding)

        private val searchId = R.id.graph_search
        private val deleteId = R.id.delete
        private val collapsedId = R.id.collapsed
        private val expandedId = R.id.expanded
    }
}
