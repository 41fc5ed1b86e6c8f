/*
 * Contract for a source of track metadata that loads asynchronously. Callers wait through
 * whenReady, then read tracks, titles, search results or extra metadata.
 */
package com.garvedex.abook.presentation.player.base

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat

interface Source : Iterable<MediaMetadataCompat>{

    fun whenReady(performAction: (Boolean) -> Unit): Boolean

    suspend fun load()

    fun getTrackTitle(index: Int): String

    fun first(): MediaMetadataCompat?

    suspend fun search(query: String, extras: Bundle): List<MediaMetadataCompat>

    val customMetadata: Bundle
}
