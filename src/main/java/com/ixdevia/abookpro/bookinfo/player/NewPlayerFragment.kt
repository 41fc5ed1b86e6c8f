/*
 * Runs a book player screen inside a MotionLayout that rests in one of three states kept in the
 * companion: collapsed (the mini player), expanded, and stoped. onViewCreated wires up the click,
 * touch, seek, menu and transition listeners. It also launches one collector per PlayerViewModel
 * flow on the view lifecycle scope, so each new value is written straight into the bound views.
 * Clicks and menu items are routed by the layout's current state, and finished transitions turn
 * the seek bar, audio-track button and back-press handling on or off. A seek-bar drag turns off
 * MotionLayout interaction until the drag ends, and reaching the stoped state stops playback and
 * the sleep timer.
 */
package com.ixdevia.abookpro.bookinfo.player

import android.graphics.Color
import android.os.Bundle
import android.text.format.DateUtils
import android.view.Gravity
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.work.impl.WorkManagerImpl
import app.analytics.AnalyticsManager
import com.google.android.material.snackbar.Snackbar
import androidx.navigation.fragment.NavHostFragment
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.common.ClickDelagate
import com.ixdevia.abookpro.bookinfo.databinding.FragmentNewPlayer2Binding
import com.ixdevia.abookpro.bookinfo.dialogs.BookmarksDialogBottomSheet
import com.ixdevia.abookpro.bookinfo.dialogs.BookmarksDialogSideSheet
import com.ixdevia.abookpro.bookinfo.dialogs.setOnBookmarkSaveListener
import com.ixdevia.abookpro.bookinfo.portrait.dialogs.PlaylistDialog
import com.ixdevia.abookpro.bookinfo.portrait.dialogs.ReportDialog
import com.ixdevia.abookpro.bookinfo.portrait.dialogs.setOnReportSaveListener
import com.ixdevia.abookpro.common.ad.AdsManager
import com.ixdevia.abookpro.common.google.review.ReviewRequester
import com.ixdevia.abookpro.core.view.setSafeClickListener
import com.ixdevia.abookpro.core.view.setSingleClickListener
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseBottomSheetDialog
import com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseDialog
import com.ixdevia.abookpro.ui.databinding.SuccessSnackbarBinding
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import bottomnav.BottomNavListener
import app.permission.PermissionCallback
import app.permission.registerForPermissions
import device.DeviceUtils

/**
 * Implements every listener interface itself, so each view is handed `this`; onClick, onTouch and
 * onMenuItemClick then tell callers apart by view id and by the MotionLayout's current state.
 */
@AndroidEntryPoint(Fragment::class)
class NewPlayerFragment : Hilt_NewPlayerFragment(0),
    View.OnClickListener,
    View.OnTouchListener,
    SeekBar.OnSeekBarChangeListener,
    MotionLayout.TransitionListener,
    Toolbar.OnMenuItemClickListener,
    PopupMenu.OnMenuItemClickListener,
    PermissionCallback {

    /**
     * Used only to log the two download-related events in onClick.
     */
    @Inject
    lateinit var analyticManager: AnalyticsManager

    /**
     * Receives the collapse action and the permission action for the download button; which one
     * runs is decided inside executeWithPremium.
     */
    @Inject
    lateinit var adsManager: AdsManager

    /**
     * Told to raise the bottom bar in showPlayer, and only when the layout is already attached to
     * a window.
     */
    @Inject
    lateinit var bottomNavListener: BottomNavListener

    /**
     * requestReview is called on every onViewCreated, so each recreation of the view asks again.
     */
    @Inject
    lateinit var inAppReviewManager: ReviewRequester

    /**
     * Created as a field, so registration happens while the fragment is constructed. The fragment
     * passes itself in both arguments, so results arrive at onPermissionsGranted and
     * onPermissionsDenied.
     */
    internal val permissionLauncher = registerForPermissions(this, this)

    /**
     * Lazy, so the NavController lookup waits until first use, when the fragment is attached to
     * its navigation host.
     */
    internal val navigator by lazy { NavHostFragment.findNavController(this) }

    /**
     * Scoped to the activity, so this view model is shared with other fragments of the same
     * activity and outlives this fragment's view.
     */
    internal val viewModel by activityViewModels<PlayerViewModel>()

    internal val binding by FragmentViewBindingProperty(this, FragmentNewPlayer2Binding::class.java)

    /**
     * Gets a weak reference to the binding in onViewCreated. Its isDragging flag is set on every
     * transition change and cleared on completion, and onTouch passes it the events that are not
     * part of a seek.
     */
    private val clickDelegate by lazy { ClickDelagate() }

    /**
     * True from onStartTrackingTouch until onStopTrackingTouch. While it is set, position updates
     * leave the seek bar alone and onTouch sends events straight to the touched view.
     */
    internal var isSeeking = false

    // Collapses the expanded player instead of leaving the screen
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        // After collapsing, the callback removes itself, so the next back press goes to the
        // activity's other handlers. onTransitionCompleted adds it again each time the expanded
        // state is reached.
        override fun handleOnBackPressed() {
            collapsePlayer()
            remove()
        }
    }

    override fun onDestroyView() {
        // Removes both listeners added in onViewCreated, so the layout holds neither the fragment
        // nor the activity after the view is gone. The cast requires the host activity to
        // implement TransitionListener.
        binding.motionLayout.removeTransitionListener(this)
        binding.motionLayout.removeTransitionListener(requireActivity() as MotionLayout.TransitionListener)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_MOTION_STATE, binding.motionLayout.currentState)
    }

    override fun onStop() {
        // Stops intercepting back presses once the fragment is stopped. It comes back only when a
        // transition next completes in the expanded state.
        backPressedCallback.remove()
        super.onStop()
    }

    override fun onPermissionsGranted() {
        // Only a grant starts the download; a denial does nothing.
        startDownload()
    }

    override fun onPermissionsDenied(notGrantedPermissions: Set<String>) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The local copy is captured by all the collector lambdas below, so they don't read
        // through the delegate on every value.
        val binding = binding
        clickDelegate.rootRef = WeakReference(binding)
        binding.buttons.run {
            // These three buttons are handled in onClick's expanded branch only.
            bookmarkButton.setSafeClickListener(this@NewPlayerFragment)
            feedbacksButton.setSafeClickListener(this@NewPlayerFragment)
            timerButton.setSafeClickListener(this@NewPlayerFragment)
        }

        binding.controlButtons.run {
            // The full-player controls act only while the layout rests in the expanded state.
            playPauseView.setOnClickListener(this@NewPlayerFragment)
            nextButton.setOnClickListener(this@NewPlayerFragment)
            previousButton.setOnClickListener(this@NewPlayerFragment)
            seekForward30Button.setOnClickListener(this@NewPlayerFragment)
            seekToPrevious30SecButton.setOnClickListener(this@NewPlayerFragment)
        }

        binding.miniPlayer.run {
            // The mini-player controls act only while the layout is collapsed; the same taps in
            // any other state are ignored.
            playPauseImage.setOnClickListener(this@NewPlayerFragment)
            seekToNextImage.setOnClickListener(this@NewPlayerFragment)
            seekToPreviousImage.setOnClickListener(this@NewPlayerFragment)
            sleepTimer.btnCancelSleepTimer.setOnClickListener(this@NewPlayerFragment)
            sleepTimer.root.setOnClickListener(this@NewPlayerFragment)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.position.collect {
                // Skipping updates during a drag keeps the playback position from pulling the
                // thumb away from the finger. The chosen position is sent in onStopTrackingTouch.
                if (!isSeeking) {
                    binding.seekControl.seekBar.progress = it.toInt()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isFavorite.collect {
                binding.toolbar.menu.findItem(R.id.item_favorite).isChecked = it
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // isPlaying is collected twice, once for each play/pause view. Both views are selected
            // exactly while playback runs.
            viewModel.isPlaying.collect {
                binding.controlButtons.playPauseView.isSelected = it
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isPlaying.collect {
                binding.miniPlayer.playPauseImage.isSelected = it
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isPlayerVisible.collect {
                // showPlayer acts only from the stoped state and hidePlayer only from other
                // states, so a repeated value starts no second transition.
                if (it) showPlayer() else hidePlayer()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bookTitle.collect {
                binding.toolbar.title = it
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.duration.collect {
                // Duration, position and buffered position are each cut to Int with toInt. The
                // seek bar's max, progress and secondaryProgress therefore share the same unit.
                binding.seekControl.seekBar.max = it.toInt()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bufferedPosition.collect {
                binding.seekControl.seekBar.secondaryProgress = it.toInt()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.positionText.collect {
                binding.seekControl.currentPositionText.text = it
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.remainingTime.collect {
                // The value is in milliseconds and is cut to whole seconds. For example, 3725000
                // becomes 3725, which formatElapsedTime shows as "1:02:05" because the time passes
                // one hour.
                binding.seekControl.remainingTimeText.text = DateUtils.formatElapsedTime(it / 1000)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sleepTimerVisibility.collect {
                // The same visibility is applied to the expanded and mini-player sleep timer
                // views, so they always agree.
                binding.sleepTimer2.root.visibility = it
                binding.miniPlayer.sleepTimer.root.visibility = it
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.speed.collect {
                // The speed value fills the speed_times string resource and is shown in the
                // picker's title view.
                binding.speedPicker.findViewById<TextView>(R.id.title).text = getString(R.string.speed_times, it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.hasAudioTracks.collect {
                // The audio-track button is hidden whenever the book reports no audio tracks.
                binding.btnAudioTrack.isGone = !it
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sleepTimerRemaining.collect {
                // The value is in milliseconds; for example, 125000 is shown as "02:05".
                val text = DateUtils.formatElapsedTime(it / 1000)
                binding.sleepTimer2.time.text = text
                binding.miniPlayer.sleepTimer.time.text = text
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isDownloading.collect {
                // The download and cancel buttons are shown one at a time: cancel is visible only
                // while downloading.
                binding.btnDownloadBook.isGone = it
                binding.btnCancelDownloadBook.isVisible = it
            }
        }

        // The toolbar navigation icon only collapses the player. The back callback is removed
        // later, when onTransitionCompleted reaches the collapsed state.
        binding.toolbar.setNavigationOnClickListener { collapsePlayer() }

        binding.btnDownloadBook.setSingleClickListener(this)
        binding.btnCancelDownloadBook.setSingleClickListener(this)

        binding.toolbar.setOnMenuItemClickListener(this)

        binding.btnAudioTrack.setSafeClickListener(this)

        binding.seekControl.seekBar.setOnSeekBarChangeListener(this)

        // Both this fragment and the host activity receive transition events; both are removed in
        // onDestroyView.
        binding.motionLayout.addTransitionListener(this@NewPlayerFragment)
        binding.motionLayout.addTransitionListener(requireActivity() as MotionLayout.TransitionListener)
        // Touches on the MotionLayout go through onTouch, which either feeds a seek drag or passes
        // the event to the click delegate.
        binding.motionLayout.setOnTouchListener(this)

        binding.sleepTimer2.run {
            btnCancelSleepTimer.setOnClickListener(this@NewPlayerFragment)
            root.setOnClickListener(this@NewPlayerFragment)
        }

        // Handled in onClick's expanded branch, where a tablet gets a dialog and other devices a
        // bottom sheet.
        binding.limitTimer.setOnClickListener(this)

        binding.speedPicker.setOnSpeedSelectedListener { speed ->
            viewModel.controller.setPlaybackSpeed(speed)
        }

        // Unlike the other mini-player buttons, close is not routed through onClick, so it hides
        // the player without checking the motion state.
        binding.miniPlayer.closeImage.setOnClickListener {
            hidePlayer()
        }
        binding.miniPlayer.root.setOnClickListener(PlayerClickListener(0, this))

        viewLifecycleOwner.lifecycleScope.launch { collectPlayerEvents(this@NewPlayerFragment, viewModel.eventFlow) }
        viewLifecycleOwner.lifecycleScope.launch { collect5(this@NewPlayerFragment, viewModel.bookState) }
        // the book's cover and titles, and the current track's name
        viewLifecycleOwner.lifecycleScope.launch { viewModel.bookFlow.collect { bindBook(it) } }
        viewLifecycleOwner.lifecycleScope.launch { TrackNameObserver(this@NewPlayerFragment, this@NewPlayerFragment, viewModel.currentTrack).run() }
        // These two are called outside launch, so they are ordinary functions handed the fragment
        // and a flow.
        collectLimitTimerText(this, viewModel.sleepTimerActive)
        collectLimitTimerVisibility(this, viewModel.subscriptions)

        // Results saved in the bookmark and report dialogs are forwarded to the view model.
        setOnBookmarkSaveListener(viewModel::createBookmark)
        setOnReportSaveListener(viewModel::reportBook)
        inAppReviewManager.requestReview()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val layout = binding.motionLayout
        // Jump back to the motion state saved in onSaveInstanceState
        savedInstanceState?.getInt(KEY_MOTION_STATE)?.let { motionState ->
            with(layout) {
                // After jumping to the saved state, a transition from that state to itself is run
                // over 50 ms, so the layout comes to rest in it.
                jumpToState(motionState)
                setTransition(motionState, motionState)
                setTransitionDuration(50)
                transitionToEnd()
            }
        }
        // Interaction is turned back on whether or not a state was restored. This undoes a disable
        // left by a seek drag that had not finished when the view was destroyed.
        binding.motionLayout.setInteractionEnabled(true)
    }

    override fun onClick(view: View) {
        // Expanded-player ids are matched only while the layout rests in expanded, and mini-player
        // ids only while it rests in collapsed. In the stoped state no tap is handled.
        if (binding.motionLayout.currentState == expandedStateId) {
            val id = view.id
            if (id == binding.controlButtons.playPauseView.id) {
                viewModel.controller.playPause()
            } else if (id == binding.controlButtons.nextButton.id) {
                viewModel.controller.next()
            } else if (id == binding.controlButtons.previousButton.id) {
                viewModel.controller.previous()
            } else if (id == binding.controlButtons.seekForward30Button.id) {
                viewModel.controller.seekForward()
            } else if (id == binding.controlButtons.seekToPrevious30SecButton.id) {
                viewModel.controller.seekBack()
            } else if (id == binding.sleepTimer2.btnCancelSleepTimer.id) {
                showSleepTimerStopped()
            } else if (id == binding.sleepTimer2.root.id) {
                // The sleep timer panel and the timer button both open the sleep timer.
                viewModel.openSleepTimer()
            } else if (id == binding.buttons.feedbacksButton.id) {
                navigateToFeedbacks()
            } else if (id == binding.buttons.timerButton.id) {
                viewModel.openSleepTimer()
            } else if (id == binding.btnAudioTrack.id) {
                PlaylistDialog().show(parentFragmentManager, "PlaylistDialog")
            } else if (id == binding.btnDownloadBook.id) {
                analyticManager.logEvent("DOWNLOAD_BOOK_CLICKED")
                // The two actions are handed to executeWithPremium; neither is run directly here.
                adsManager.executeWithPremium(DownloadBookCollapseAction(this), DownloadBookPermissionAction(this))
            } else if (id == binding.btnCancelDownloadBook.id) {
                analyticManager.logEvent("CANCEL_DOWNLOADING_A")
                stopDownloadBook()
            } else if (id == binding.buttons.bookmarkButton.id) {
                val context = requireContext()
                val manager = parentFragmentManager
                // Tablets get a side sheet and other devices a bottom sheet. Each is shown with
                // its own TAG on the parent fragment manager.
                if (DeviceUtils.isTablet(context)) {
                    BookmarksDialogSideSheet().show(manager, BookmarksDialogSideSheet.TAG)
                } else {
                    BookmarksDialogBottomSheet().show(manager, BookmarksDialogBottomSheet.TAG)
                }
            } else if (id == binding.limitTimer.id) {
                val context = binding.root.context
                val manager = parentFragmentManager
                if (DeviceUtils.isTablet(context)) {
                    LimitIncreaseDialog().show(manager, "LimitIncreaseDialog")
                } else {
                    LimitIncreaseBottomSheetDialog().show(manager, "LimitIncreaseBottomSheetDialog")
                }
            }
        }

        // This is a separate check, not an else branch, so one tap is handled by at most one
        // branch, the one that matches the current state.
        if (binding.motionLayout.currentState == collapsedStateId) {
            val id = view.id
            if (id == binding.miniPlayer.playPauseImage.id) {
                viewModel.controller.playPause()
            } else if (id == binding.miniPlayer.seekToNextImage.id) {
                viewModel.controller.next()
            } else if (id == binding.miniPlayer.seekToPreviousImage.id) {
                viewModel.controller.previous()
            } else if (id == binding.miniPlayer.sleepTimer.btnCancelSleepTimer.id) {
                showSleepTimerStopped()
            } else if (id == binding.miniPlayer.sleepTimer.root.id) {
                viewModel.openSleepTimer()
            }
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // The seek is requested before isSeeking is cleared. Position updates resume only after
        // the new position has been sent.
        viewModel.controller.seekTo(seekBar.progress.toLong())
        isSeeking = false
        binding.motionLayout.setInteractionEnabled(true)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

    /**
     * Turns off MotionLayout swiping so that dragging the seek bar is not also read as a swipe of
     * the player. onStopTrackingTouch is where interaction is turned back on.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        binding.motionLayout.setInteractionEnabled(false)
        isSeeking = true
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // The seek bar is disabled during transitions. So this path runs only for a drag while the
        // layout is at rest: the event goes to the view's own handling and is consumed, bypassing
        // the click delegate.
        if (isSeeking && binding.seekControl.seekBar.isEnabled) {
            v.onTouchEvent(event)
            return true
        }
        // For every other event, the delegate sees it first, and the result of performClick is
        // returned as the touch result.
        clickDelegate.handleMotionEvent(v, event)
        return v.performClick()
    }

    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
        // These two controls stay disabled for the whole animation; onTransitionCompleted turns
        // them back on.
        binding.seekControl.seekBar.isEnabled = false
        binding.btnAudioTrack.isEnabled = false
    }

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
        // Set on every progress step. It is cleared only when the transition completes.
        clickDelegate.isDragging = true
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
        binding.seekControl.seekBar.isEnabled = true
        binding.btnAudioTrack.isEnabled = true
        clickDelegate.isDragging = false
        val backPressedCallback = backPressedCallback
        // The back callback is registered only when the layout arrives in the expanded state and
        // removed on arrival in collapsed or stoped. So back presses are intercepted only while
        // the player is expanded.
        when (currentId) {
            collapsedStateId -> backPressedCallback.remove()
            expandedStateId -> requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
            // Arriving in the stoped state ends playback and cancels the sleep timer, whichever
            // transition led there.
            stopedStateId -> {
                with(viewModel) {
                    controller.stop()
                    cancelSleepTimer()
                }
                backPressedCallback.remove()
            }
        }
    }

    /**
     * Also serves as the PopupMenu listener, so items inflated from menu_player_popup are matched
     * by the same when. Unmatched ids still return true, and nothing is handled unless the layout
     * is expanded.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val motionState = binding.motionLayout.currentState
        if (motionState != expandedStateId) return false
        when (item.itemId) {
            R.id.item_favorite -> {
                viewModel.setFavoriteState()
            }
            R.id.item_more -> {
                val toolbar = binding.toolbar
                PopupMenu(requireContext(), toolbar).run {
                    setGravity(Gravity.END)
                    inflate(R.menu.menu_player_popup)
                    setOnMenuItemClickListener(this@NewPlayerFragment)
                    show()
                }
            }
            R.id.item_share -> {
                shareBook()
            }
            R.id.item_error -> {
                ReportDialog().show(parentFragmentManager, "ReportDialog")
            }
        }
        return true
    }

    /**
     * Does nothing unless the layout rests in the stoped state. From there it sets the showPlayer
     * transition, resets the speed picker and plays the transition to its end over 400 ms.
     */
    fun showPlayer() {
        val layout = binding.motionLayout
        if (layout.currentState == stopedStateId) {
            if (layout.currentState == stopedStateId) {
                // The first show from the stopped state resets the speed picker and tells the
                // bottom navigation that the player is on screen. A layout not yet attached (a new
                // screen with a book loaded) jumps to the end unseen, so no transition lowers the bar.
                layout.setTransition(R.id.showPlayer)
                binding.speedPicker.reset()
                if (layout.isAttachedToWindow) bottomNavListener.raiseBottomBar()
            } else {
                layout.setTransition(R.id.expandPlayer)
            }
            layout.setTransitionDuration(400)
            layout.transitionToEnd()
        }
    }

    fun hidePlayer() {
        val layout = binding.motionLayout
        // From expanded, the fullHidePlayer transition is used; from any other state that is not
        // stoped, hidePlayer is used.
        if (layout.currentState != stopedStateId) {
            layout.setTransition(
                if (layout.currentState == expandedStateId)
                    R.id.fullHidePlayer
                else R.id.hidePlayer
            )
            layout.setTransitionDuration(400)
            // Every DialogFragment in the parent fragment manager is dismissed first, including
            // the bookmark, playlist, report and limit dialogs this fragment shows there.
            parentFragmentManager.fragments.forEach { fragment ->
                if (fragment is DialogFragment) fragment.dismiss()
            }
            layout.transitionToEnd()
        }
    }

    /**
     * Runs the collapsePlayer transition whatever the current state is.
     */
    fun collapsePlayer() {
        val layout = binding.motionLayout
        layout.setTransition(R.id.collapsePlayer)
        layout.setTransitionDuration(400)
        layout.transitionToEnd()
    }

    fun showSleepTimerStopped() {
        // The message is read before the view check, so requireContext throws if the fragment is
        // not attached.
        val message = requireContext().getString(R.string.sleep_timer_success_stopped)
        view?.let {
            // The snackbar is created with empty text and its background made transparent. The
            // message is set on messageView, and the inflated success layout is added to the
            // snackbar's view.
            val bar = Snackbar.make(it, "", Snackbar.LENGTH_SHORT)

            SuccessSnackbarBinding.inflate(layoutInflater).run {
                bar.view.setBackgroundColor(Color.TRANSPARENT)
                with(bar.view as Snackbar.SnackbarLayout) {
                    val halfPadding = 0
                    setPadding(halfPadding, halfPadding, halfPadding, halfPadding)
                    messageView.text = message
                    addView(this@run.root)
                }
                bar.show()
            }
        }
        // Cancelling the tagged WorkManager work and the view model's timer does not depend on the
        // view. The timer therefore stops even when no snackbar can be shown.
        context?.let { WorkManagerImpl.getInstance(it).cancelAllWorkByTag("SLEEP_TIMER_WORKER") }
        viewModel.cancelSleepTimer()
    }

    override fun startDownload() {
        // The button is disabled before the download starts, so further taps cannot launch it
        // again.
        binding.btnDownloadBook.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            StartDownload(this@NewPlayerFragment).run()
        }
    }

    private fun stopDownloadBook() {
        // Launched on the view lifecycle scope, so the work is cancelled if the view is destroyed
        // before it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            StopDownloadBook(this@NewPlayerFragment).run()
        }
    }

    private fun navigateToFeedbacks() {
        viewLifecycleOwner.lifecycleScope.launch {
            openFeedbacks()
        }
    }

    private fun shareBook() {
        viewLifecycleOwner.lifecycleScope.launch {
            ShareBook(this@NewPlayerFragment).run()
        }
    }

    companion object {
        /**
         * The state ids below are compared against motionLayout.currentState throughout, and this
         * key stores that value in the saved state.
         */
        private const val KEY_MOTION_STATE = "KEY_MOTION_STATE"
        private val collapsedStateId = R.id.collapsed
        private val expandedStateId = R.id.expanded
        private val stopedStateId = R.id.stoped
    }
}
