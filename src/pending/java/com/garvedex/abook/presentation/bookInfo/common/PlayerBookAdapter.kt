/*
 * Connects a player view to a book's playback. It exposes LiveData for the track title, progress,
 * elapsed time, duration and the rate and download flags, and turns each view action into a
 * dialog, a callback, an analytics event or a PlayerController call. The activity and
 * mediaController are assigned from outside. Assigning a controller subscribes to its
 * session-state and metadata events, which post into progress, time, duration and the controller's
 * currentIndex. The activity has to be set first, and it is cleared when an observed lifecycle
 * reaches ON_DESTROY.
 */
package com.garvedex.abook.presentation.bookInfo.common

import android.app.Activity
import android.support.v4.media.MediaMetadataCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.map
import com.garvedex.abook.analytics.Analytics
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.Track
import com.garvedex.abook.presentation.bookInfo.dialogs.BookmarkDialog
import com.garvedex.abook.presentation.bookInfo.dialogs.ReportDialog
import com.garvedex.abook.presentation.bookInfo.dialogs.SleepTimerDialog
import com.garvedex.abook.presentation.player.common.actions.MediaSessionCustomActions
import com.garvedex.abook.presentation.player.general.PlayerController
import com.garvedex.abook.views.player_view.PlayerViewAdapter
import com.garvedex.abook.domain.use_case.common.livedata.SingleLiveManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PlayerBookAdapter(
    private val onBookmarkClick: (time: String) -> Unit,
    currentTrack: LiveData<Track>,
    private val currentBook: LiveData<Book>,
    override val time: MutableLiveData<Long>,
    private val showPlaylistDialog: SingleLiveManager<Book>,
    private val rootFile: File,
    bookRatingLD: LiveData<BookRatingUI>,
    private val analytics: Analytics,
    private val onRateBook: () -> Unit,
    private val onReportClick: (message: String) -> Unit
) : PlayerViewAdapter, LifecycleObserver {

    /**
     * Both flags are recomputed whenever their source emits; downloadEnabled holds the book's
     * isAllTracksDownloaded result for rootFile.
     */
    override val rateBookEnabled = bookRatingLD.map { it.isUserVote }
    override val downloadEnabled = currentBook.map { it.isAllTracksDownloaded(rootFile) }

    override val progress = MutableLiveData<Int>()
    override val duration = MutableLiveData<Long>()

    /**
     * While this is null, onDownloadClick does nothing.
     */
    var downloadManager: DownloadBookManager? = null

    override val trackTitle: LiveData<String> =
        currentTrack.map { it.name }

    override fun onPlayListClick() {
        // Requires a loaded book: the !! throws if currentBook has no value yet.
        showPlaylistDialog.call(currentBook.value!!)
    }

    override fun onBookmarkClick() {
        val dialog = BookmarkDialog()
        // Dialogs are shown only while an activity is attached; after onActivityDestroyed these
        // clicks do nothing.
        activity?.let { dialog.create(it, onBookmarkClick).show() }
    }

    override fun onTimerClick() {
        analytics.reportEvent("SLEEP_TIMER_CLICKED")
        val dialog = SleepTimerDialog()
        activity?.let { dialog.create(it).show() }
    }

    override fun onDownloadClick() {
        downloadManager?.downloadBook()
    }

    override fun onRateBookClick() {
        analytics.reportEvent("FEEDBACK_FOR_BOOK_CLICKED")
        onRateBook.invoke()
    }

    override fun onReportBookClick() {
        val dialog = ReportDialog()
        activity?.let { dialog.create(it, onReportClick).show() }
    }

    /**
     * Every playback control is a no-op until a controller is assigned.
     */
    override fun seekTo(time: Long) {
        mediaController?.seekTo(time)
    }

    override fun onSpeedChanged(speed: Float) {
        mediaController?.updateSpeed(speed)
    }

    override fun onReplayLeftClick() {
        mediaController?.back30Sec()
    }

    override fun onPrevTrackClick() {
        mediaController?.skipToPrevious()
    }

    override fun onPlayPauseClick() {
        mediaController?.playPause()
    }

    override fun onNextTrackClick() {
        mediaController?.skipToNext()
    }

    override fun onReplayRightClick() {
        mediaController?.forward30Sec()
    }

    var activity: Activity? = null

    var mediaController: PlayerController? = null
        set(value) {
            field = value
            value?.let {
                updateController()
            }
        }

    private fun updateController() {
        mediaController?.let {
            // This runs only for an initialized controller that is not playing. After 200 ms it
            // calls play on the main thread, then about 50 ms later pause, from a GlobalScope
            // coroutine that is not tied to the activity.
            if (it.isInit() && !it.isPlaying()) {
                // Briefly start and then pause playback on the main thread
                GlobalScope.launch {
                    kotlinx.coroutines.delay(200)
                    CoroutineScope(Dispatchers.Main).launch { mediaController?.play() }
                    kotlinx.coroutines.delay(50)
                    CoroutineScope(Dispatchers.Main).launch { mediaController?.pause() }
                }
            }
        }
        // The cast requires activity to be set and to be a LifecycleOwner; a null activity makes
        // it throw. Each controller assignment registers these observers again.
        mediaController?.observeSessionEvent(MediaSessionCustomActions.UPDATE_STATE.toString(),
            activity as LifecycleOwner) { bundle ->
            mediaController?.let {
                // State events are ignored until the controller reports that it is initialized.
                if (it.isInit().not()) return@observeSessionEvent
                // A missing bundle or key yields 0, and the Long progress is narrowed to Int.
                val currentProgress = bundle?.getLong("track_progress")?.toInt() ?: 0
                progress.postValue(currentProgress)

                val currentTime = bundle?.getLong("track_time") ?: 0
                time.postValue(currentTime)

                val index = bundle?.getInt("track_index") ?: 0
                mediaController?.currentIndex?.postValue(index)
            }
        }
        // Events without metadata leave duration unchanged.
        mediaController?.observeMetadata(activity as LifecycleOwner) { mediaData ->
            duration.postValue(mediaData?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
                ?: return@observeMetadata)
        }

        activity?.let { mediaController?.startObserveCurrentIndex(it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroyed() {
        // Releases the destroyed activity so the adapter no longer holds it.
        activity = null
    }
}
