/*
 * An immutable list row pairing a track with its selection flag and position.
 */
package com.ixdevia.abookpro.bookinfo.common

import com.ixdevia.abookpro.entities.Track

data class PlaylistItem(
	val track: Track,
	val isSelected: Boolean,
	val position: Int,
)
