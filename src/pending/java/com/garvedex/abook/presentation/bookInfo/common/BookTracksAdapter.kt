/*
 * Adapter that shows a list of tracks and marks the current track as selected when each row is
 * bound.
 */
package com.garvedex.abook.presentation.bookInfo.common

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Track

class BookTracksAdapter(var items: List<Track>,
                        val listener: TrackClickListener)
	: RecyclerView.Adapter<BookTrackHolder>() {

	var currentTrack: Track? = null
		set(value) {
			field = value
			// Every row is rebound on each change, so both the old and the new current track
			// update their icons.
			notifyDataSetChanged()
		}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookTrackHolder {
		return BookTrackHolder.create(parent, listener)
	}

	override fun getItemCount(): Int {
		return items.size
	}

	override fun onBindViewHolder(holder: BookTrackHolder, position: Int) {
		val item = items[position]
		// Selection compares with ==, which calls Track.equals; a null currentTrack selects no
		// row.
		holder.bind(item, item == currentTrack)
	}

}
