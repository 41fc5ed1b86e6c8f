/*
 * Answers MediaSessionConnector prepare requests, but only search-based requests do any work;
 * plain, media-id and URI prepares are no-ops and custom commands are declined. A search with
 * playWhenReady seeks to a track index and position taken from extras and starts playback. It does
 * not prepare the player, so it acts on whatever playlist the player already holds. A search
 * without playWhenReady loads every search result into the player as one concatenated playlist.
 * Both paths wait for the PlayerSource through whenReady, then run their ExoPlayer calls on the
 * main thread.
 */
package com.garvedex.abook.presentation.player.general

import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.upstream.DataSource
import com.garvedex.abook.presentation.player.base.PlayerSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Responds to preparation requests from the [MediaSessionConnector].
 */
class PlaybackPreparer(
    private val musicSource: PlayerSource,
    private val exoPlayer: ExoPlayer,
    private val dataSourceFactory: DataSource.Factory
 ) : MediaSessionConnector.PlaybackPreparer {
    /**
     * Returning false tells the connector that this preparer did not handle the command.
     */
    override fun onCommand(player: Player, command: String, extras: Bundle?, cb: ResultReceiver?): Boolean {
        return false
    }

    /**
     * The action flags are OR-ed into one bitmask, which the connector advertises to controllers
     * as the supported prepare actions.
     */
    override fun getSupportedPrepareActions(): Long =
        PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
                PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
                PlaybackStateCompat.ACTION_PREPARE_FROM_SEARCH or
                PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
    override fun onPrepare(playWhenReady: Boolean) = Unit

    override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) = Unit

    override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) = Unit

    override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) {
        if (playWhenReady)
            playFromSource(extras)
        else
            prepareSource()
    }

    private fun playFromSource(extras: Bundle?) {
        musicSource.whenReady {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    if (extras != null) {
                        // Bundle.getInt and getLong return 0 for a missing key, so extras without
                        // these keys seek to the start of the first window.
                        val trackIndex = extras.getInt("track_index")
                        val position = extras.getLong("track_position")
                        exoPlayer.seekTo(trackIndex, position)
                        // Playback starts only when extras are present; a null bundle leaves the
                        // player untouched.
                        exoPlayer.playWhenReady = true
                    }
                } catch (e: Exception) {
                    // Any failure is printed and swallowed, so the player keeps its previous
                    // state.
                    e.printStackTrace()
                }
            }
        }
    }

    private fun prepareSource() {
        musicSource.whenReady {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // The call passes an empty query and empty extras, and the list it returns
                    // becomes the whole playlist.
                    val metadataList = musicSource.search("", Bundle.EMPTY)
                    // An empty result skips prepare, so the player is not prepared.
                    if (metadataList.isNotEmpty()) {
                        val mediaSource = metadataList.toMediaSource(dataSourceFactory)
                        exoPlayer.prepare(mediaSource)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun buildPlaylist(item: MediaMetadataCompat): List<MediaMetadataCompat> {
        return musicSource.toList()
    }
}
