/*
 * Lists a book's tracks in a RecyclerView and highlights the active one. setupTracks replaces the
 * whole list and setupActiveTrack moves the highlight, and each redraws every row. Each bound row
 * gets its track, a flag for whether it is active, and the shared click callback.
 */
package com.garvedex.abook.presentation.bookInfo_v2.common.rv_tracks

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Track

class PlaylistTracksAdapter(
    private val onTrackClickListener: (Int, Track) -> Unit
) : RecyclerView.Adapter<TrackViewHolder>() {
    private var activeTrack: Track? = null
    private var tracks: MutableList<Track> = mutableListOf()

    fun setupTracks(items: List<Track>) {
        tracks = items.toMutableList()
        notifyDataSetChanged()
    }

    fun setupActiveTrack(track: Track?) {
        activeTrack = track
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tracks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder =
        TrackViewHolder.create(parent, onTrackClickListener)

    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
        tracks[position].let {
            // A row is active when its track equals activeTrack under Track's equals, so a null
            // activeTrack highlights no row.
            holder.bind(it, it == activeTrack)
        }
    }
}
