/*
 * Shows one book's details and an embedded audio player, and starts playback from a bookmark or
 * saved progress. The screen reads a BookSourceStrategy, a playing flag and a location type from
 * its intent, hands the first and last to the view model, and then only reacts to the view model's
 * LiveData. Where player controller access is needed, the code passes a block to playerController.
 * Each such block receives the controller as `it` and uses `launch` for suspending steps such as
 * prepare, a 200 ms delay and playFromSearch. The layout switches between an info mode and a
 * player mode by toggling view visibility. The location type decides whether download, favorite,
 * share and rating are offered at all.
 */
package com.garvedex.abook.presentation.bookInfo

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ScrollView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.PermissionChecker
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.garvedex.abook.analytics.Analytics
import com.ixdevia.abookpro.entities.BookLocationType
import com.garvedex.abook.core.isAppBook
import com.garvedex.abook.core.isMyBook
import com.garvedex.abook.core.presentation.checkPermissions
import com.garvedex.abook.core.presentation.getDrawableRes
import com.garvedex.abook.core.presentation.onAllDenied
import com.garvedex.abook.core.presentation.onAllGranted
import com.garvedex.abook.core.utils.setupTheme
import com.garvedex.abook.core.utils.setupUIOrientation
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.Track
import com.garvedex.abook.domain.entity.playerEntity.PlayerBook
import com.garvedex.abook.domain.use_case.interactor.book.player_strategy.BookSourceStrategy
import com.garvedex.abook.presentation.audio_activity.AudioActivity
import com.garvedex.abook.presentation.bookInfo.common.BookRatingUI
import com.garvedex.abook.presentation.bookInfo.common.BookTracksAdapter
import com.garvedex.abook.presentation.bookInfo.common.DownloadBookManager
import com.garvedex.abook.presentation.bookInfo.common.PlayerBookAdapter
import com.garvedex.abook.presentation.bookInfo.common.downloadSizeText
import com.garvedex.abook.presentation.bookInfo.dialogs.BookNotFoundDialog
import com.garvedex.abook.presentation.bookInfo.dialogs.PlayListDialog
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ActivityBookInfoBinding
import com.garvedex.abook.presentation.player.general.PlayerController
import com.garvedex.abook.presentation.utils.SharedPreferencesUtils
import com.garvedex.abook.presentation.utils.extensions.buildWitPositiveButtonMargin
import com.garvedex.abook.views.player_view.PlayerView
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.instance

/**
 * Hosts the book screen on top of AudioActivity and handles the toolbar's own menu clicks.
 */
class BookInfoActivity : AudioActivity<ActivityBookInfoBinding>(), Toolbar.OnMenuItemClickListener {
    companion object {
        /**
         * Intent extra keys: the source strategy, the playing flag and the location type are
         * written by newIntent and read back on each access.
         */
        private const val ARG_BOOK_SOURCE = "ARG_BOOK_SOURCE"
        const val BOOK_ID_TAG = "book_id"
        const val BOOK_TYPE_TAG = "book_type"
        const val SLEEP_TIMER_WORKER = "SLEEP_TIMER_WORKER"
        private const val LOCATION_ID = "key:start:location_id"
        private const val EXTRA_PLAYNG = "arg_playing"

        /**
         * Toolbar menu ids compared in onMenuItemClick; ABOOK only acts after the play LiveData
         * has reported true.
         */
        private val FAVORITE = R.id.item_favorite
        private val SHARE = R.id.item_share
        private val INFO = R.id.item_info
        private val ABOOK = R.id.item_play

        /**
         * Builds the launch intent; the source is read back with getParcelable in initViewModel,
         * and the location type travels as its Int value, which the locationType getter turns back
         * into an enum.
         */
        fun newIntent(
            context: Context,
            source: BookSourceStrategy,
            isPlaying: Boolean,
            bookLocationType: BookLocationType = BookLocationType.APP_BOOK
        ) = Intent(context, BookInfoActivity::class.java).apply {
            putExtra(ARG_BOOK_SOURCE, source)
            putExtra(EXTRA_PLAYNG, isPlaying)
            putExtra(LOCATION_ID, bookLocationType.value)
        }
    }

    override val layoutRes: Int
        get() = R.layout.activity_book_info
    override val viewModel: BookInfoContract.ViewModel by instance()

    /**
     * Created on first access. Inside initBinding, building the adapter already forces this,
     * because initAdapter hands the manager to the adapter.
     */
    private val downloadManager: DownloadBookManager by lazy { initDownloadManager() }

    private val adapter: PlayerBookAdapter by lazy { initAdapter() }
    /**
     * Guards processBookmark so bookmark playback is started once per activity instance;
     * onNewIntent does not reset it.
     */
    private var isBookmarkSetup: Boolean = false
    /**
     * Last playlist dialog shown; the currentTrack observer looks inside it to move the
     * highlighted track, and showDialog dismisses it before opening another.
     */
    private var currentDialog: AlertDialog? = null
    internal val prefUtils: SharedPreferencesUtils by instance()
    /**
     * Mirrors the latest value of the play LiveData, with null taken as false.
     */
    private var isPlay: Boolean = false

    private val analytics: Analytics by instance()
    /**
     * Named Kodein binding, passed on to the adapter.
     */
    private val rootDirectory: File by instance("root_directory")
    private val locationType: BookLocationType
        // Read from the current intent on each access. The value 0 is passed to valueOf when the
        // extra is absent.
        get() = BookLocationType.valueOf(intent.getIntExtra(LOCATION_ID, 0))

    /**
     * Supplies the screen's Kodein module, from which viewModel, prefUtils, analytics and
     * rootDirectory are resolved.
     */
    override fun diModule(): Kodein.Module = BookInfoModule.get(this)

    /**
     * Theme and orientation are set before super.onCreate. preparePresentation and prepareLogic
     * come after it because they touch binding, and permissions are checked at the end of
     * prepareLogic.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setupTheme(this)
        setupUIOrientation(this)
        super.onCreate(savedInstanceState)
        preparePresentation()
        prepareLogic()
        // Once the feedback tutorial has been shown, its visibility flag is turned off.
        if (prefUtils.isFeedbackTutorialShow) prefUtils.tutorialVisibilityState = false
        // From API 31 the platform restricts ACTION_CLOSE_SYSTEM_DIALOGS for ordinary apps, so the
        // broadcast is sent only on older versions.
        if (Build.VERSION.SDK_INT < 31) sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        setupPlayer(locationType)
    }

    /**
     * App books get the download button, favorite and share items and the rating block; isMyBook
     * decides whether the player view works as a local player. onNewIntent does not rerun this, so
     * these visibilities keep their onCreate state.
     */
    private fun setupPlayer(type: BookLocationType) {
        binding.btnDownloadBook.visibility = if (isAppBook(type)) View.VISIBLE else View.GONE
        binding.toolbar.menu.findItem(FAVORITE).isVisible = isAppBook(type)
        binding.playerView.setLocalPlayer(isMyBook(type))
        binding.toolbar.menu.findItem(SHARE).isVisible = isAppBook(type)
        binding.ltBookRating.root.visibility = if (!isAppBook(type)) View.GONE else View.VISIBLE
    }

    /**
     * Sets the isStopped flag before the default back handling runs.
     */
    override fun onBackPressed() {
        isStopped = true
        super.onBackPressed()
    }

    /**
     * Toolbar listeners are rebound on every start.
     */
    override fun onStart() {
        super.onStart()
        initToolbar()
    }

    private fun initToolbar() =
        with(binding.toolbar) {
            setOnMenuItemClickListener(this@BookInfoActivity)
            setNavigationOnClickListener { onBackPressed() }
        }

    /**
     * INFO switches back to the info layout, while ABOOK opens the player only once playback is
     * allowed. The click is reported as not consumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            FAVORITE -> viewModel.onClickByStar()
            ABOOK -> if (isPlay) showPlayer()
            SHARE -> viewModel.onShareClick()
            INFO -> hidePlayer()
        }
        return false
    }

    /**
     * The intent is replaced first, because locationType and initViewModel read the extras from
     * `intent`. Then the binding variables, the view model source and the permission chain are
     * refreshed; observers are not registered again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        this.intent = intent
        preparePresentation()
        initViewModel()
        checkAllPermissions(locationType)
    }

// PRESENTATION -------------------------------------------------------------------------------------------------------------------------------------------------

    private fun preparePresentation() {
        initBinding()
    }

    /**
     * Assigns the data binding variables; touching `adapter` here triggers its lazy creation and,
     * through it, the download manager's.
     */
    private fun initBinding() = binding.run {
        viewModel = this@BookInfoActivity.viewModel
        playerView.pvAdapter = adapter
        downloadManager = this@BookInfoActivity.downloadManager
    }

// LOGIC ------------------------------------------------------------------------------------------------------------------------------------------------------

    private fun prepareLogic() {
        initViewModel()
        initSimpleObserves()
        initObserves()
        checkAllPermissions(locationType)
    }

    /**
     * Throws if the intent has no extras or no source, since both reads use !!.
     */
    private fun initViewModel() {
        val source = intent.extras!!
            .getParcelable<Parcelable>(ARG_BOOK_SOURCE)!! as BookSourceStrategy
        viewModel.setPlayerSource(source, locationType)
    }

    /**
     * The first observer moves the highlighted row in an open playlist dialog. The second swaps
     * the favorite icon between red and blue according to book.favorite, so a null book shows
     * blue.
     */
    private fun initSimpleObserves() = viewModel.run {
        currentTrack.observe(this@BookInfoActivity, { track ->
            currentDialog?.findViewById<RecyclerView>(R.id.rvTracks)?.let {
                (it.adapter as? BookTracksAdapter)?.setCurrentTrack(track)
            }
        })
        bookModel.observe(this@BookInfoActivity, { book ->
            if (book.book?.favorite == true) {
                findViewById<MaterialToolbar>(R.id.toolbar).menu.findItem(FAVORITE).icon = getDrawableRes(this@BookInfoActivity, R.drawable.ic_favorite_red_24dp)
            } else {
                findViewById<MaterialToolbar>(R.id.toolbar).menu.findItem(FAVORITE).icon = getDrawableRes(this@BookInfoActivity, R.drawable.ic_favorite_blue_24dp)
            }
        })
    }

    /**
     * bookModel gets a second observer here, so every book update both refreshes the icon and runs
     * onBookUpdated.
     */
    private fun initObserves() = viewModel.run {
        event.observe(this@BookInfoActivity, ::onEvent)
        bookModel.observe(this@BookInfoActivity, { onBookUpdated(it) })
        showPlaylistDialog.observe(this@BookInfoActivity, ::showDialog)
        play.observe(this@BookInfoActivity, ::updatePlayer)
        bookRatingLD.observe(this@BookInfoActivity, ::renderRating)
    }

    /**
     * Both events end in the not-found dialog, and an empty playlist is also reported to
     * analytics; any other event, including null, is ignored.
     */
    private fun onEvent(event: BookInfoViewModel.Event?) = when (event) {
        BookInfoViewModel.Event.ShowBookNotFoundDialog -> showNotFoundDialog()
        BookInfoViewModel.Event.EmptyPlayListDialog -> {
            analytics.reportEvent("EMPTY_PLAYLIST_EVENT")
            showNotFoundDialog()
        }
        else -> {}
    }

    /**
     * The count text joins two plural strings with no separator; with rateCount 3 and reviewCount
     * 1, the plural forms for 3 and for 1 are simply concatenated.
     */
    private fun renderRating(ratingUI: BookRatingUI) {
        binding.ltBookRating.apply {
            rbRating.rating = ratingUI.rate.toFloat()
            tvRate.text = ratingUI.rate.toString()
            Log.e("review", "renderRating: $ratingUI")
            tvRateCount.text = resources.getQuantityString(R.plurals.rate_comment_count, ratingUI.rateCount, ratingUI.rateCount) +
                    resources.getQuantityString(R.plurals.rate_message_count, ratingUI.reviewCount, ratingUI.reviewCount)
        }
    }

    /**
     * When the current book carries a bookmark, playback is left to processBookmark and only
     * isPlay is updated.
     */
    private fun updatePlayer(isUpdate: Boolean?) {
        isPlay = isUpdate ?: false
        if (viewModel.bookModel.value?.bookmark != null) return
        onPlayUpdated()
    }

    /**
     * The dialog's action deletes the book through the view model and closes the screen.
     */
    private fun showNotFoundDialog() =
        BookNotFoundDialog.showContent(this) {
            viewModel.deleteBook()
            finish()
        }

    /**
     * Exceptions from either step are printed and swallowed, so a bad update cannot break the
     * bookModel observer.
     */
    private fun onBookUpdated(book: PlayerBook) {
        try {
            checkPlaying(book)
            checkBookBookmark(book)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Without the playing extra this does nothing. With it, the player is shown, unless book.book
     * is null, in which case it returns before hiding the play button. The download button then
     * shows the size, with -1F passed when totalSize is null.
     */
    private fun checkPlaying(book: PlayerBook): Boolean {
        val isPlaying = intent.getBooleanExtra(EXTRA_PLAYNG, false)
        if (isPlaying) {
            showPlayer(book.book ?: return isPlaying)
            findViewById<MaterialButton>(R.id.btnPlayBook).visibility = View.GONE
            findViewById<MaterialButton>(R.id.btnDownloadBook).downloadSizeText(book.book?.totalSize ?: -1F)
        }
        return isPlaying
    }

    /**
     * Starts bookmark playback only for the first update that carries a bookmark.
     */
    private fun checkBookBookmark(book: PlayerBook) {
        if (book.hasBookmark() && !isBookmarkSetup) {
            processBookmark(book)
            isBookmarkSetup = true
        }
    }

    /**
     * The source is updated even when playback does not start. The bookmark's trackId is mapped to
     * a position, so track ids [a, b, c] with bookmark b give index 1, which is sent with the
     * bookmark time after prepare and a 200 ms wait. An id that is not found gives -1 and stops
     * before any playback.
     */
    private fun processBookmark(book: PlayerBook) {
        viewModel.updateBookSource(book)
        val bookmark = book.bookmark
        if (bookmark != null) {
            val trackId = bookmark.trackId
            val currentTrack = book.book!!.tracks.indexOfFirst { it.id == trackId }
            val time = bookmark.time
            if (currentTrack == -1) return
            playerController {
                launch {
                    it.prepare()
                    delay(200)
                    it.playFromSearch(
                        bundleOf(
                            "track_index" to currentTrack,
                            "track_position" to time
                        )
                    )
                }
            }
        }
    }

    private fun applyCurrentTrack(controller: PlayerController, trackIndex: Int, time: Long) {
        GlobalScope.launch {
            controller.setCurrentTrack(trackIndex, time.toInt())
            try {
                controller.seekTo(time)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A controller that is already initialised and playing is paused and stopped. Otherwise it is
     * prepared and given 200 ms. Saved read progress takes priority over bookModel.trackAndTime,
     * and with neither, playback starts at track 0, position 0. The book is then added to the
     * reading category.
     */
    private fun onPlayUpdated() {
        playerController {
            launch {

                if (it.isInit && it.isPlaying) {
                    it.pause()
                    it.stop()
                } else {
                    it.prepare()
                    delay(200)
                }
                val bundle = Bundle()

                val trackAndTime = viewModel.bookModel.value?.trackAndTime
                val readBookProgress = viewModel.getReadBookProgress()

                if (readBookProgress != null) {
                    bundle.putInt("track_index", readBookProgress.trackIndex)
                    bundle.putLong("track_position", readBookProgress.trackPosition)
                } else {
                    bundle.putInt("track_index", trackAndTime?.first ?: 0)
                    bundle.putLong("track_position", trackAndTime?.second ?: 0L)
                }
                it.playFromSearch(bundle)
                viewModel.addToReadingCategory()
            }
        }
    }

    /**
     * executePendingBindings pushes the controller into the layout at once rather than on the next
     * frame. currentTrack is then fed from two sources that share the local currentBook and
     * trackIndex. A book update reuses the last player index, and an index update waits until a
     * book is known.
     */
    override fun initPlayerController(controller: PlayerController) {
        binding.mediaController = controller
        binding.executePendingBindings()
        findViewById<PlayerView>(R.id.playerView).apply {
            this@BookInfoActivity.adapter.mediaController = controller
            pvAdapter = this@BookInfoActivity.adapter
        }
        val currentTrack = viewModel.currentTrack
        var currentBook: Book? = null
        var trackIndex: Int = 0
        // Falls back to the first track, then to an empty Track; with 5 tracks and index 7 the
        // first track is posted.
        val updateTrack: (Book, Int) -> Unit = { book, index ->
            currentTrack.postValue(
                book.tracks.getOrNull(index) ?: book.tracks.getOrNull(0) ?: Track()
            )
        }
        currentTrack.addSource(viewModel.bookModel) { playerBook ->
            currentBook = playerBook.book ?: return@addSource
            updateTrack(currentBook!!, trackIndex)
        }
        playerController {
            currentTrack.addSource(it.currentIndex) { index ->
                trackIndex = index
                updateTrack(currentBook ?: return@addSource, trackIndex)
            }
        }

        // Each change of the controller's init state is checked against the shown book.
        controller.initLive.observe(this@BookInfoActivity) {
            checkPlayerState(it)
        }
    }

    /**
     * Only a true value is handled: the controller's stored book id (BOOK_ID_TAG) is compared with
     * the shown book, and the player opens only when they match.
     */
    private fun checkPlayerState(it: Boolean) {
        if (it) {
            playerController { controller ->
                val id = controller.getLong(BOOK_ID_TAG)
                viewModel.bookModel.value?.book?.let {
                    if (it.id == id) {
                        showPlayer(it)
                    }
                }
            }
        }
    }

    /**
     * Hands the adapter the view model's callbacks and LiveData. The report callback shows a toast
     * once the view model calls back. The adapter follows the activity lifecycle, and its
     * downloadManager access creates the lazy manager if needed.
     */
    private fun initAdapter(): PlayerBookAdapter {
        val bookAdapter = PlayerBookAdapter(
            viewModel::onCreateBookmark,
            viewModel.currentTrack,
            viewModel.currentBook,
            viewModel.time,
            viewModel.showPlaylistDialog,
            rootDirectory,
            viewModel.bookRatingLD, analytics, ::showRateDialog, {
                viewModel.onReportBook(it) {
                    Toast.makeText(this@BookInfoActivity, getString(R.string.toast_sent), Toast.LENGTH_SHORT).show()
                }
            }
        )
        bookAdapter.activity = this
        bookAdapter.downloadManager = downloadManager
        lifecycle.addObserver(bookAdapter)
        return bookAdapter
    }

    /**
     * The manager gets the activity reference and is added as a lifecycle observer, like the
     * adapter.
     */
    private fun initDownloadManager() = DownloadBookManager(
        viewModel::navigateToSubscription,
        viewModel.bookLD,
        viewModel::onBookDownloaded
    ).also { it.activity = this }.also { lifecycle.addObserver(it) }

    internal fun showRateDialog() {
        viewModel.rateBook()
    }

    /**
     * A null book is ignored. Any earlier dialog is dismissed before the new one is built, and the
     * new one starts with the current track already marked.
     */
    private fun showDialog(book: Book?) {
        if (book == null) return
        currentDialog?.dismiss()
        playerController { controller ->
            currentDialog = PlayListDialog()
                .setBookTitle(book.title)
                .setTracks(book.tracks)
                .setController(controller)
                .setCurrentTrack(viewModel.currentTrack.value)
                .create(this)
                .also { it.show() }
        }
    }

    /**
     * Player mode: menu items are toggled by position (index 1 shown, index 2 hidden), so
     * reordering the menu changes which items flip. Through the application context, two
     * broadcasts announce the player strip and send it the title, author name and image URL.
     */
    private fun showPlayer(book: Book) {
        binding.btPlayPause.visibility = View.INVISIBLE
        findViewById<MaterialToolbar>(R.id.toolbar).menu.getItem(1).isVisible = true
        findViewById<MaterialToolbar>(R.id.toolbar).menu.getItem(2).isVisible = false
        findViewById<ConstraintLayout>(R.id.llAdditionalInfo).visibility = View.INVISIBLE
        findViewById<ScrollView>(R.id.svBookDescription).visibility = View.INVISIBLE
        findViewById<PlayerView>(R.id.playerView).visibility = View.VISIBLE
        findViewById<View>(R.id.lt_book_rating).visibility = View.GONE
        findViewById<MaterialButton>(R.id.btnPlayBook).visibility = View.GONE
        findViewById<MaterialButton>(R.id.btnDownloadBook)
            .downloadSizeText(book.totalSize)
        this@BookInfoActivity.applicationContext.run {
            sendBroadcast(Intent("arg_show_player_strip"))
            sendBroadcast(Intent("arg_player_strip_data").apply {
                putExtra("arg_player_strip_book_title", book.title)
                putExtra("arg_player_strip_book_author", book.author.name)
                putExtra("arg_player_strip_book_image_url", book.imageUrl)
            })
        }
    }

    /**
     * Returns to info mode and reverses the positional menu toggling of the showPlayer methods.
     */
    private fun hidePlayer() {
        findViewById<MaterialToolbar>(R.id.toolbar).menu.getItem(1).isVisible = false
        findViewById<MaterialToolbar>(R.id.toolbar).menu.getItem(2).isVisible = true
        findViewById<ConstraintLayout>(R.id.llAdditionalInfo).visibility = View.VISIBLE
        findViewById<ScrollView>(R.id.svBookDescription).visibility = View.VISIBLE
        findViewById<PlayerView>(R.id.playerView).visibility = View.INVISIBLE
        findViewById<View>(R.id.lt_book_rating).visibility = View.VISIBLE
        findViewById<MaterialButton>(R.id.btnPlayBook).visibility = View.VISIBLE
    }

    /**
     * Lighter player switch used by the ABOOK menu item: the rating is made INVISIBLE rather than
     * GONE, and the play/pause button, download text and strip broadcasts are left untouched.
     */
    private fun showPlayer() {
        findViewById<MaterialToolbar>(R.id.toolbar).menu.getItem(1).isVisible = true
        findViewById<MaterialToolbar>(R.id.toolbar).menu.getItem(2).isVisible = false
        findViewById<ConstraintLayout>(R.id.llAdditionalInfo).visibility = View.INVISIBLE
        findViewById<ScrollView>(R.id.svBookDescription).visibility = View.INVISIBLE
        findViewById<PlayerView>(R.id.playerView).visibility = View.VISIBLE
        findViewById<View>(R.id.lt_book_rating).visibility = View.INVISIBLE
        findViewById<MaterialButton>(R.id.btnPlayBook).visibility = View.INVISIBLE
    }

// PERMISSIONS -----------------------------------------------------------------------------------------------------------------------------

    private fun checkAllPermissions(type: BookLocationType) {
        // The explanatory dialog appears only while the phone permission has neither been recorded
        // as asked nor granted.
        fun isNeedShowPermissionDialogs(): Boolean =
            !prefUtils.isTelephonePermissionAsked &&
            PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PermissionChecker.PERMISSION_GRANTED

        // The asked flag is stored only on grant, so after a denial the explanation can appear
        // again on a later check.
        fun requestPhonePermission() {
            checkPermissions(this, Manifest.permission.READ_PHONE_STATE, arrayOf()) {
                onAllDenied(it) { showBookPlayErrorDialog() }
                onAllGranted(it) {
                    prefUtils.telephonePermissionAsked()
                }
            }
        }

        // Both buttons dismiss and then continue to the storage check, so a local book's storage
        // permission is requested whichever choice is made.
        if (isNeedShowPermissionDialogs()) {
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.tel_permission_message))
                .setNegativeButton(getString(R.string.btn_reject)) { dialog, _ ->
                    dialog.dismiss()
                    showBookPlayErrorDialog()
                    checkStoragePermission(type)
                }
                .setPositiveButton(getString(R.string.btn_approve)) { dialog, _ ->
                    dialog.dismiss()
                    requestPhonePermission()
                    checkStoragePermission(type)
                }
                .buildWitPositiveButtonMargin()
                .show()
        } else {
            checkStoragePermission(type)
        }
    }

    /**
     * Only local (MY_BOOK) books need storage access; if every requested permission is denied, the
     * screen is left through onBackPressed.
     */
    private fun checkStoragePermission(type: BookLocationType) {
        if (type == BookLocationType.MY_BOOK) {
            checkPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                onAllDenied(it) { onBackPressed() }
            }
        }
    }

    /**
     * Plain notice shown when the phone permission is rejected or denied; dismissing it takes no
     * further action.
     */
    internal fun showBookPlayErrorDialog() {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.tel_permission_denied_message))
            .setPositiveButton(R.string.button_ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
