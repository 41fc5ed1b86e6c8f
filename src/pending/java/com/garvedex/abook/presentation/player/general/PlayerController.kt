/*
 * Wraps a MediaControllerCompat that is bound to a media session token and exposes its state as
 * LiveData for lifecycle-aware observers. UI commands go to the session through transport
 * controls, or through custom actions that carry Bundle extras. Playing, stopped, metadata, init
 * and current-index values are held here for observers. A ControllerCallback is registered in the
 * constructor and stays attached until clear() is called. Some state lives only in this object and
 * is never sent to the session, namely the init flag and the local long values.
 */
package com.garvedex.abook.presentation.player.general

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.garvedex.abook.presentation.player.common.actions.MediaSessionCustomActions
import com.garvedex.abook.presentation.player.common.actions.PlayerCustomActions
import com.garvedex.abook.presentation.player.common.livedata.SingleLiveManager

class PlayerController(activity: Context, sessionToken: MediaSessionCompat.Token) {

    /**
     * Every command and query in this class goes through this controller.
     */
    private val mediaController: MediaControllerCompat = MediaControllerCompat(activity, sessionToken)

    /**
     * Seeded from the session state with postValue, so the value is delivered later on the main
     * thread and may still be null right after construction.
     */
    internal val playing = MutableLiveData<Boolean>().apply { postValue(isPlaying()) }

    internal val stopped = SingleLiveManager<Boolean>()

    /**
     * Seeded from the session, whose metadata may be null if none has been set yet.
     */
    internal val metadata = MutableLiveData<MediaMetadataCompat>()
        .apply { postValue(mediaController.metadata) }

    /**
     * Holders keyed by session event name, filled by observeSessionEvent.
     */
    internal val events = HashMap<String, SingleLiveManager<Bundle>>()
    private val callback = ControllerCallback(this)
    /**
     * Starts at 0 and later takes the track_index extra passed to playFromSearch or
     * prepare(extras).
     */
    val currentIndex = MutableLiveData<Int>().apply { postValue(0) }
    var init = MutableLiveData<Boolean>()

    init {
        mediaController.registerCallback(callback)
    }

    fun getPlaybackState(): PlaybackStateCompat? {
        return mediaController.playbackState
    }

    fun getMetadata(): MediaMetadataCompat {
        // Falls back to an empty metadata object so callers never receive null.
        return mediaController.metadata ?: MediaMetadataCompat.Builder().build()
    }

    fun isPlaying(): Boolean {
        // A null playback state, paused or buffering all count as not playing.
        return mediaController.playbackState?.state == PlaybackStateCompat.STATE_PLAYING
    }

    fun getPlayingLive(): LiveData<Boolean> {
        return playing
    }

    fun observePlaying(owner: LifecycleOwner, observer: (Boolean) -> Unit) {
        playing.observe(owner, { observer.invoke(it) })
    }

    fun observeStopped(owner: LifecycleOwner, observer: (Boolean) -> Unit) {
        stopped.observe(owner, observer)
    }

    fun observeMetadata(owner: LifecycleOwner, observer: (MediaMetadataCompat) -> Unit) {
        metadata.observe(owner, { observer.invoke(it) })
    }

    fun observeSessionEvent(event: String, owner: LifecycleOwner, observer: (Bundle?) -> Unit) {
        val liveData = SingleLiveManager<Bundle>()
        liveData.observe(owner, observer)
        // Each call creates a new holder and replaces any earlier one for the same event name.
        events[event] = liveData
    }

    fun observeInit(owner: LifecycleOwner, observer: (Boolean) -> Unit) {
        init.observe(owner, { observer.invoke(it) })
    }

    fun isInit(): Boolean {
        // Example: init null with state STATE_PLAYING gives true, while init false with state
        // paused gives false.
        return init.value != null && init.value!! || isPlaying()
    }

    fun getInitLive(): LiveData<Boolean> {
        return init
    }

    fun pause() {
        mediaController.transportControls.pause()
    }

    fun play() {
        // Observers are told playback is no longer stopped before the play command is sent.
        stopped.call(false)
        mediaController.transportControls.play()
    }

    fun playPause() {
        if (isPlaying()) pause() else play()
    }

    fun stop() {
        stopped.call(true)
        mediaController.transportControls.stop()
    }

    fun seekTo(time: Long) {
        mediaController.transportControls.seekTo(time)
    }

    fun back30Sec() {
        mediaController.transportControls.sendCustomAction(PlayerCustomActions.BACK_30_SECONDS.toString(), Bundle())
    }

    fun forward30Sec() {
        mediaController.transportControls.sendCustomAction(PlayerCustomActions.FORWARD_30_SECONDS.toString(), Bundle())
    }

    fun skipToPrevious() {
        mediaController.transportControls.skipToPrevious()
    }

    fun skipToNext() {
        mediaController.transportControls.skipToNext()
    }

    private val longs = HashMap<String, Long>()
    fun getLong(key: String): Long? {
        // A local value takes precedence over the metadata value. Null metadata gives null, and
        // metadata without the key gives 0 from getLong.
        return longs[key] ?: mediaController.metadata?.getLong(key)
    }

    fun updateLong(key: String, value: Long) {
        // Changes only the local map; nothing is sent to the session.
        longs[key] = value
    }

    fun playFromSearch(extras: Bundle) {
        // The query is empty, so the request is described entirely by extras. The LiveData below
        // are set without waiting for the session to confirm.
        mediaController.transportControls.playFromSearch("", extras)
        init.postValue(true)
        playing.postValue(true)
        // getInt returns 0 when track_index is absent, so the index falls back to the first track.
        currentIndex.postValue(extras.getInt("track_index"))
    }

    fun clear() {
        // Removes only the constructor's callback; callbacks added through registerCallback stay
        // registered.
        mediaController.unregisterCallback(callback)
    }

    fun setCurrentTrack(index: Int, pos: Int = 0) {
        val bundle = Bundle()
        bundle.putInt("track_index", index)
        bundle.putInt("track_position", pos)
        // Example: setCurrentTrack(3) sends track_index 3 with track_position 0.
        mediaController.transportControls.sendCustomAction(PlayerCustomActions.SET_CUR_TRACK.toString(), bundle)
    }

    fun updateSpeed(speed: Float) {
        val bundle = Bundle()
        bundle.putFloat("key_speed", speed)
        mediaController.transportControls.sendCustomAction(PlayerCustomActions.SET_SPEED.toString(), bundle)
    }

    fun startObserveCurrentIndex(activity: Activity) {
        observeSessionEvent(MediaSessionCustomActions.TRACK_CHANGED.toString(), activity as LifecycleOwner) {
            if (it != null) {
                it.getInt("current_url")
            }
        }
    }

    fun registerCallback(callback: MediaControllerCompat.Callback) {
        mediaController.registerCallback(callback)
    }

    fun addQueueItem(item: MediaDescriptionCompat) {
        mediaController.addQueueItem(item)
    }

    fun prepare() {
        mediaController.transportControls.prepareFromSearch("", Bundle())
    }

    fun prepare(extras: Bundle) {
        // Unlike prepare(), this overload also sets init and playing to true and records the track
        // index.
        mediaController.transportControls?.prepareFromSearch("", extras)
        init.postValue(true)
        playing.postValue(true)
        currentIndex.postValue(extras.getInt("track_index"))
    }

    fun isAlreadyInit() {
        // Sets the init flag only; no command reaches the session.
        init.postValue(true)
    }
}
