/*
 * Builds a playlist dialog through a fluent setter chain, where tracks, book title and player
 * controller must be set before create and the current track is optional. create fills a
 * RecyclerView with the tracks, passes the current track to the adapter and scrolls near it.
 * Tapping a track makes the controller switch to that track's index in the list, then dismisses
 * the dialog.
 */
package com.garvedex.abook.presentation.bookInfo.dialogs

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Track
import com.garvedex.abook.presentation.bookInfo.common.BookTracksAdapter
import com.garvedex.abook.presentation.bookInfo.common.TrackClickListener
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.player.general.PlayerController

class PlayListDialog {
    private var tracks: List<Track>? = null
    private var bookTitle: String? = null
    private var mediaController: PlayerController? = null
    private var currentTrack: Track? = null

    fun setTracks(tracks: List<Track>): PlayListDialog = this.also { this.tracks = tracks }
    fun setBookTitle(title: String): PlayListDialog = this.also { this.bookTitle = title }
    fun setController(mediaController: PlayerController) = apply { this.mediaController = mediaController }
    fun setCurrentTrack(track: Track?) = apply { this.currentTrack = track }

    fun create(context: Context): AlertDialog {
        // A null current track is allowed; its indexOf below returns -1, so no scroll happens.
        if (tracks == null || bookTitle == null || mediaController == null) {
            throw IllegalStateException("All data must be set")
        }
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_book_playlist, null)
        val dialog = AlertDialog.Builder(context, R.style.PlaylistAlertDialog)
            .setView(view)
            .setTitle(context.getString(R.string.playlist))
            .create()
        val listener = object : TrackClickListener {
            override fun onClick(track: Track) {
                // indexOf compares with equals, so if equal tracks repeat, the first match's index
                // is used.
                val trackIndex = tracks?.indexOf(track)
                mediaController!!.setCurrentTrack(trackIndex!!)
                dialog.dismiss()
            }
        }
        val bookTracksAdapter = BookTracksAdapter(tracks!!, listener)
        bookTracksAdapter.setCurrentTrack(currentTrack)
        view.findViewById<RecyclerView>(R.id.rvTracks).adapter = bookTracksAdapter

        // Scroll so the current track is shown with a few preceding tracks above it
        val tracksIndex = tracks!!.indexOf(currentTrack)
        if (tracksIndex != -1) {
            // Index 12 scrolls to position 7; at index 5 or below the difference is not positive,
            // so the track itself is the target, e.g. index 5 scrolls to 5 rather than 0.
            if (tracksIndex - 5 > 0) {
                view.findViewById<RecyclerView>(R.id.rvTracks)
                    .scrollToPosition(tracksIndex - 5)
            } else {
                view.findViewById<RecyclerView>(R.id.rvTracks)
                    .scrollToPosition(tracksIndex)
            }
        }

        return dialog
    }
}
