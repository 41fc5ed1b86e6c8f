/*
 * Extension helpers that turn MediaMetadataCompat into ExoPlayer media sources. Each item's
 * METADATA_KEY_MEDIA_URI becomes a progressive source. A list becomes a concatenating source in
 * the same order, so a window index matches the list index used when seeking.
 */
@file:JvmName("PlaybackPreparerKt")

package com.garvedex.abook.presentation.player.general

import android.net.Uri
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource

inline val MediaMetadataCompat.mediaUri: Uri get() = Uri.parse(getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI))

inline val MediaMetadataCompat.fullDescription: MediaDescriptionCompat
	get() = description.apply {
		extras?.putAll(bundle)
	}

fun MediaMetadataCompat.toMediaSource(dataSourceFactory: DataSource.Factory): ProgressiveMediaSource {
	return ProgressiveMediaSource.Factory(dataSourceFactory)
		.createMediaSource(MediaItem.fromUri(mediaUri))
}

/**
 * An empty list yields an empty ConcatenatingMediaSource.
 */
fun List<MediaMetadataCompat>.toMediaSource(dataSourceFactory: DataSource.Factory): ConcatenatingMediaSource {
	val concatenatingMediaSource = ConcatenatingMediaSource()
	forEach {
		val mediaSource = it.toMediaSource(dataSourceFactory)
		concatenatingMediaSource.addMediaSource(mediaSource)
	}
	return concatenatingMediaSource
}
