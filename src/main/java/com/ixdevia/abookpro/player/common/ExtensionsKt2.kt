/*
 * Extension helpers for the player. They read a book id back from the current media item, turn a
 * book and its file into one playable media item per track, and register one broadcast receiver
 * against several intent filters. The BOOK_ID extra written by toMediaItems is the value that
 * getBookId later reads from the player.
 */
package com.ixdevia.abookpro.player.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.IntentFilter
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import com.ixdevia.abookpro.entities.Book
import java.io.File
import logging.Logger

/**
 * Bundle.getLong returns 0 when the key is absent, so null comes only from a missing item,
 * metadata or extras bundle.
 */
fun Player.getBookId(): Long? = currentMediaItem?.mediaMetadata?.extras?.getLong("BOOK_ID")

/**
 * Builds one media item per entry of getTrackUrls(file), in that order. Every item carries the
 * same book-level metadata and differs only in its subtitle, id and URI.
 */
fun Book.toMediaItems(file: File): ArrayList<MediaItem> {
    val trackUrls = getTrackUrls(file)

    return trackUrls.mapTo(ArrayList()) { trackUrl ->
        Logger.tag("BookPlayerViewModel")
        Logger.log(trackUrl.url)

        // Genre names are joined with a comma, for example "Fantasy, Horror"; with no genres the
        // result is an empty string.
        val authorGenres = this.genres.joinToString(", ") { it.name }
        // A book without a series gets an empty album title rather than null.
        val series = this.series?.name ?: ""

        val mediaItemMetadata = MediaMetadata.Builder()
            .setTitle(this.title)
            .setArtist(author.name)
            .setGenre(authorGenres)
            .setAlbumTitle(series)
            .setSubtitle(trackUrl.name)
            .setIsPlayable(true)
            .setFolderType(MediaMetadata.FOLDER_TYPE_NONE)
            .setArtworkUri(Uri.parse(this.imageUrl))
            .setDescription(this.description)
            .setExtras(bundleOf("BOOK_ID" to this.id, "TYPE_KEY" to locationType.value))
            .build()

        // Remote tracks are parsed as URLs, everything else is treated as a local file path
        val trackUri = trackUrl.url.run {
            if (startsWith("http") || startsWith("https")) {
                Uri.parse(this)
            } else {
                Uri.fromFile(File(trackUrl.url))
            }
        }

        // The media id is the track id as a string, so the player can tell tracks of the same book
        // apart.
        MediaItem.Builder()
            .setMediaId(trackUrl.id.toString())
            .setMediaMetadata(mediaItemMetadata)
            .setUri(trackUri)
            .build()
    }
}

/**
 * Uses the plain registerReceiver overload with no export flag, registering the same receiver once
 * per filter.
 */
fun ContextWrapper.registerReceivers(
    receiver: BroadcastReceiver,
    intentFilters: ArrayList<IntentFilter>
) {
    intentFilters.forEach { intentFilter ->
        registerReceiver(receiver, intentFilter)
    }
}

/**
 * Registers the receiver for each filter, not exported: it takes the app's own and the system's
 * broadcasts (Android 14 asks every dynamically registered receiver to say which).
 */
fun Context.registerReceiverCompat(
    receiver: BroadcastReceiver,
    intentFilters: List<IntentFilter>
) {
    intentFilters.forEach { intentFilter ->
        ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }
}
