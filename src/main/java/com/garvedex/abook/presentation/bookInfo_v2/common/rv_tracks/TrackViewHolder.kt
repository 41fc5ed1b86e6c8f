/*
 * Fills one track row with the track's name and length, shows a highlight background only when the
 * row is active, and forwards taps to the callback. create inflates list_item_player_track and
 * passes the same callback to every holder.
 */
package com.garvedex.abook.presentation.bookInfo_v2.common.rv_tracks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.core.utils.TimeUtils
import com.garvedex.abook.domain.entity.Track
import com.garvedex.abook.presentation.main.R

class TrackViewHolder(
    view: View, val onTrackClickListener: (Int, Track) -> Unit
) : RecyclerView.ViewHolder(view) {

    fun bind(track: Track, isActive: Boolean) {
        itemView.apply {
            // Track time is in seconds
            findViewById<TextView>(R.id.tv_track).text =
                "${track.name}(${TimeUtils.millisecondsToTime(track.time * 1000)})"
            findViewById<FrameLayout>(R.id.selected_bg).visibility =
                if (isActive) View.VISIBLE else View.GONE
            // The listener is replaced on each bind so that a tap reports the track now shown.
            // adapterPosition is read at tap time, so it can be NO_POSITION (-1) while the row is
            // being removed.
            setOnClickListener {
                onTrackClickListener(adapterPosition, track)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, onTrackClickListener: (Int, Track) -> Unit): TrackViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view =
                inflater.inflate(R.layout.list_item_player_track, parent, false)
            return TrackViewHolder(view, onTrackClickListener)
        }
    }
}
