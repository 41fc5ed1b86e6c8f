/*
 * Row holder for a track list. create inflates the list item binding, and bind fills it with the
 * track and the shared click listener. The selected row gets a play icon tinted to suit the
 * current theme.
 */
package com.garvedex.abook.presentation.bookInfo.common

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.domain.entity.Track
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ListItemTrackBinding

class BookTrackHolder(private val binding: ListItemTrackBinding,
                      private val listener: TrackClickListener): RecyclerView.ViewHolder(binding.root) {

	/**
	 * The theme is read once, when the holder is built, so a later theme change only reaches
	 * holders created afterwards.
	 */
	private val isDarkTheme: Boolean = AppSharedSettings(binding.root.context).isDarkTheme()

	fun bind(item: Track, isSelected: Boolean){
		binding.item = item
		binding.clickListener = listener
		// Unselected rows clear the icon explicitly because a recycled holder may still show the
		// icon from an earlier selected track.
		if (isSelected) setTrackDrawable() else binding.ivCurrentlyPlaying.setImageDrawable(null)
		// Applies the bindings now rather than on the next frame, so the row is complete before
		// RecyclerView measures it.
		binding.executePendingBindings()
	}

	private fun setTrackDrawable() {
		// requireNotNull throws IllegalArgumentException if the drawable cannot be loaded.
		val drawable = requireNotNull(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_notification_play))

		// The icon is tinted white on the dark theme and black otherwise.
		binding.ivCurrentlyPlaying.setImageDrawable(
			if (isDarkTheme) DrawableCompat.wrap(drawable).apply { setTint(Color.WHITE) }
			else DrawableCompat.wrap(drawable).apply { setTint(Color.BLACK) }
		)

	}

	companion object {
		fun create(parent: ViewGroup, listener: TrackClickListener): BookTrackHolder {
			val inflater = LayoutInflater.from(parent.context)
			// attachToParent is false because RecyclerView attaches the row itself.
			val binding = DataBindingUtil.inflate<ListItemTrackBinding>(inflater, R.layout.list_item_track, parent, false)
			return BookTrackHolder(binding, listener)
		}
	}
}
