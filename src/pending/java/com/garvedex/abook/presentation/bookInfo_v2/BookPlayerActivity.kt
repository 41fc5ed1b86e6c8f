/*
 * Runs the book player screen. It reads a book id, an optional bookmark id and a location type
 * from the launching intent and passes them to the injected view model once, on a fresh start. It
 * then wires the player controls, action buttons and a speed picker to the view model's player
 * delegate. LiveData from the view model keeps the track list and the rate button in sync. The
 * chosen speed is stored in shared preferences and reapplied on each creation, and a phone-state
 * permission explanation is offered only while a preferences flag says it has not been asked yet.
 */
package com.garvedex.abook.presentation.bookInfo_v2

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.PermissionChecker
import com.androidisland.ezpermission.EzPermission
import com.ixdevia.abookpro.entities.BookLocationType
import com.garvedex.abook.core.isAppBook
import com.garvedex.abook.core.isMyBook
import com.garvedex.abook.core.presentation.getSharedPreff
import com.garvedex.abook.core.presentation.putFloat
import com.garvedex.abook.core.utils.setupTheme
import com.garvedex.abook.core.utils.setupUIOrientation
import com.garvedex.abook.presentation.audio_activity.AudioActivity
import com.garvedex.abook.presentation.bookInfo.common.DownloadBookManager
import com.garvedex.abook.presentation.bookInfo.dialogs.BookmarkDialog
import com.garvedex.abook.presentation.bookInfo.dialogs.ReportDialog
import com.garvedex.abook.presentation.bookInfo.dialogs.SleepTimerDialog
import com.garvedex.abook.presentation.bookInfo_v2.common.rv_tracks.PlaylistTracksAdapter
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ActivityBookPlayerBinding
import com.garvedex.abook.presentation.player.general.PlayerController
import com.garvedex.abook.presentation.utils.SharedPreferencesUtils
import com.garvedex.abook.presentation.utils.extensions.buildWitPositiveButtonMargin
import com.garvedex.abook.views.player_view.VerticalPlayerButtonsView
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class BookPlayerActivity : AudioActivity<ActivityBookPlayerBinding>() {

    override val viewModel: BookPlayerContract.ViewModel by instance()
    private val prefUtils: SharedPreferencesUtils by instance()
    private val sharedPreff: SharedPreferences by lazy { getSharedPreff() }
    /**
     * Tapping a track passes its index and the track to the player delegate.
     */
    private val playListTracksAdapter: PlaylistTracksAdapter by lazy {
        PlaylistTracksAdapter { i, track ->
            viewModel.playerDelegate.onTrackSelected(i, track)
        }
    }
    /**
     * Built on first access, which here is the first download tap. At that point it gets this
     * activity and is registered as a lifecycle observer, so it receives lifecycle events only
     * from then on.
     */
    private val downloadManager: DownloadBookManager by lazy {
        DownloadBookManager(
            viewModel::navigateToSubscription,
            viewModel.bookLD,
            viewModel::onBookDownload,
        ).also { downloadManager ->
            downloadManager.activity = this
            lifecycle.addObserver(downloadManager)
        }
    }
    /**
     * A missing extra falls back to 0, which goes through the same valueOf mapping as a stored
     * value.
     */
    private val locationType: BookLocationType by lazy {
        BookLocationType.valueOf(
            intent.getIntExtra(
                LOCATION_ID,
                0
            )
        )
    }

    override val layoutRes: Int = R.layout.activity_book_player
    override fun diModule(): Kodein.Module = BookPlayerActivityModule.get(this)

    /**
     * Reads -1 when the extra is absent.
     */
    private val argBookId: Long
        get() = intent.getLongExtra(BOOK_ID, -1)

    /**
     * The hasExtra check is needed because getLongExtra cannot return null. It separates "no
     * bookmark" from a stored id.
     */
    private val argBookmarkId: Long?
        get() = if (intent.hasExtra(BOOKMARK_ID)) intent.getLongExtra(BOOKMARK_ID, -1) else null


    override fun onCreate(savedInstanceState: Bundle?) {
        // Both run before super.onCreate, so they take effect before the base activity's own
        // setup.
        setupTheme(this)
        setupUIOrientation(this)
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.playListAdapter = playListTracksAdapter
        // On recreation from saved state, the init params and the open animation are not sent or
        // played again.
        if (savedInstanceState == null) {
            viewModel.setupInitParams(argBookId, argBookmarkId, locationType)
            starOpenAnim()
        }
        initPlayerClickListeners()
        initActionButtons()
        initSpeedView()
        checkPermissions()
        observeEvents()
        setupUiItems(locationType)
        // Returns false so the touch is not consumed. Only ACTION_DOWN sends its coordinates, in
        // the cover view's own pixels.
        binding.imvBook.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                viewModel.onClickByBookCover(event.x.toInt(), event.y.toInt())
            }
            false
        }

    }

    private fun setupUiItems(locationType: BookLocationType) {
        with (binding) {
            // Download, favorite, share and rating are shown only when isAppBook holds for the
            // location type.
            btnDownloadBook.visibility = if (isAppBook(locationType)) VISIBLE else GONE
            btnAddToFavorite.visibility = if (isAppBook(locationType)) VISIBLE else GONE
            btnShare.visibility = if (isAppBook(locationType)) VISIBLE else GONE
            ltBookRating.root.visibility = if (isAppBook(locationType)) VISIBLE else GONE
            actionButtons.setIsMyBook(isMyBook(locationType))
        }
    }

    override fun initPlayerController(controller: PlayerController) {
        viewModel.onPlayerControllerReady(controller)
    }

    private fun initPlayerClickListeners() {
        // findViewById may return null, and the safe calls then leave every control unwired.
        with(binding.playerContainer.findViewById<VerticalPlayerButtonsView>(R.id.player_controls)) {
            this?.setReplayLeftClickListener { viewModel.playerDelegate.onReplay30Click() }
            this?.setPrevTrackClickListener { viewModel.playerDelegate.onPrevClick() }
            this?.setPlayPauseClickListener { viewModel.playerDelegate.onPlayPauseClick() }
            this?.setNextTrackClickListener { viewModel.playerDelegate.onNextClick() }
            this?.setReplayRightClickListener { viewModel.playerDelegate.onForward30Click() }
        }
    }

    private fun initActionButtons() {
        with(binding.actionButtons) {
            setBookmarkClickListener {
                BookmarkDialog().create(this@BookPlayerActivity) {
                    viewModel.onCreateBookMark(it)
                }.show()
            }
            setTimerClickListener {
                SleepTimerDialog().create(this@BookPlayerActivity).show()
            }
            setRateClickListener { viewModel.rateBook() }
            setReportClickListener {
                ReportDialog().create(this@BookPlayerActivity) {
                    // The toast is shown from the view model's completion callback, not right
                    // after the dialog closes.
                    viewModel.onReportBook(it) {
                        Toast.makeText(
                            this@BookPlayerActivity,
                            getString(R.string.toast_sent),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }.show()
            }
            // Set inside the action-buttons scope but on a binding view. The first tap creates the
            // download manager.
            binding.btnDownloadBook.setOnClickListener { downloadManager.downloadBook() }
        }
    }

    private fun initSpeedView() {
        // Each item's text is parsed as the speed. For example, picking index 4 gives "1.25",
        // which becomes 1.25f and the label "1.25x".
        val stringProgress = arrayOf("0.7", "0.8", "0.9", "1.0", "1.25", "1.5", "1.75", "2.0", "2.5")
        binding.playerContainer.findViewById<AppCompatTextView>(R.id.tv_speed)?.setOnClickListener {
            val builder = AlertDialog.Builder(this, R.style.AppThemeAlertDialog)
            with(builder) {
                setTitle(getString(R.string.choose_a_speed))
                setItems(stringProgress) { dialog, i ->
                    updateSpeed(stringProgress[i].toFloat())
                    dialog.dismiss()
                }
                show()
            }
        }

        // Restores the saved speed, or 1.0 by default. Going through updateSpeed also writes the
        // value back and pushes it to the player delegate.
        updateSpeed(sharedPreff.getFloat("key_player_speed", 1.0f))
    }

    private fun updateSpeed(newSpeed: Float) {
        sharedPreff.putFloat("key_player_speed", newSpeed)
        viewModel.playerDelegate.updateSpeed(newSpeed)
        // Uses Float's string form, so 1.0f shows as "1.0x" and 2.0f as "2.0x".
        binding.playerContainer.findViewById<AppCompatTextView>(R.id.tv_speed)?.text = "${newSpeed}x"
    }

    private fun starOpenAnim() {
        val myanim = AnimationUtils.loadAnimation(this, R.anim.slide_from_bottom)
        // Tension 0.5 gives a slight overshoot past the final position as the content slides in
        // from the bottom.
        val interpolator = OvershootInterpolator(0.5f)
        myanim.interpolator = interpolator
        binding.contentContainer.startAnimation(myanim)
    }

    private fun observeEvents() {
        viewModel.bookLD.observe(this) { book ->
            playListTracksAdapter.setupTracks(book.tracks)
            // Each new book emission marks its first track active, or null when there are no
            // tracks, until currentTrackLD reports the track actually playing.
            playListTracksAdapter.setupActiveTrack(book.tracks.firstOrNull())
        }
        viewModel.playerDelegate.currentTrackLD.observe(this) {
            playListTracksAdapter.setupActiveTrack(it)
        }
        viewModel.bookRatingLD.observe(this) {
            // A null rating or a non-user vote leaves rating enabled.
            if (it?.isUserVote == true) {
                binding.actionButtons.setRateBookDisabled()
            } else {
                binding.actionButtons.setRateBookEnabled()
            }
        }
    }

    private fun checkPermissions() {

        // True only when the prompt has never been shown and READ_PHONE_STATE is not yet granted.
        fun isNeedShowPermissionDialogs() = !prefUtils.isTelephonePermissionAsked() &&
                PermissionChecker.checkSelfPermission(
                    this,
                    Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED

        fun requestPhonePermission() {
            // Shows the error dialog when READ_PHONE_STATE comes back in the denied list.
            EzPermission
                .with(this)
                .permissions(Manifest.permission.READ_PHONE_STATE)
                .request { granted, denied, permanentlyDenied ->
                    denied.forEach { if (it == android.Manifest.permission.READ_PHONE_STATE) showBookPlayErrorDialog() }
                }
        }

        if (isNeedShowPermissionDialogs()) {
            // The flag is stored before the dialog is shown, so the explanation appears at most
            // once, even if the dialog is dismissed without a choice.
            prefUtils.telephonePermissionAsked()
            val builder = androidx.appcompat.app.AlertDialog.Builder(this)
                .setMessage(getString(R.string.tel_permission_message))
                .setNegativeButton(getString(R.string.btn_reject)) { dialog, _ ->
                    dialog.dismiss()
                    // Rejecting skips the system request and goes straight to the explanation of
                    // what the denial means.
                    showBookPlayErrorDialog()
                }
                .setPositiveButton(getString(R.string.btn_approve)) { dialog, _ ->
                    dialog.dismiss()
                    requestPhonePermission()
                }
            builder.buildWitPositiveButtonMargin().show()
        }
    }

    /**
     * Reused both for rejecting the explanation and for a denial from the system request.
     */
    private fun showBookPlayErrorDialog() {
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setMessage(getString(R.string.tel_permission_denied_message))
            .setPositiveButton(R.string.button_ok) { dialog, which ->
                dialog.dismiss()
            }
            .show()
    }

    companion object {

        private const val BOOK_ID = "key:start:book_id"
        private const val BOOKMARK_ID = "key:start:bookmark_id"
        private const val LOCATION_ID = "key:start:location_id"

        /**
         * Builds the launch intent with the same keys the activity's getters read.
         */
        fun newIntent(
            context: Context,
            bookId: Long,
            bookmarkId: Long? = null,
            bookLocationType: BookLocationType = BookLocationType.APP_BOOK,
        ): Intent = Intent(context, BookPlayerActivity::class.java)
            .also {
                it.putExtra(BOOK_ID, bookId)
                // Added only when non-null, so argBookmarkId later reads null rather than -1.
                bookmarkId?.let { id -> it.putExtra(BOOKMARK_ID, id) }
                // Stored as the enum's int value and read back through BookLocationType.valueOf.
                it.putExtra(LOCATION_ID, bookLocationType.value)
            }
    }

}
