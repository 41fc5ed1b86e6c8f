/*
 * Builds the media session metadata that MediaSessionConnector publishes for the current player.
 * getMetadata starts from the player's duration and copies the custom values from the current
 * PlayerSource. It then finds the active queue item on the media controller and adds that item's
 * extras under a prefix, along with its description fields. Only string, text, long, int, bitmap
 * and rating values are copied, and other types are skipped. The mediaSource field can be
 * reassigned, and the next getMetadata call reads from whichever source is set at that time.
 */
package com.garvedex.abook.presentation.player.general

import android.graphics.Bitmap
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.garvedex.abook.presentation.player.base.PlayerSource

class MetadataProvider(
    private val mediaController: MediaControllerCompat,
    var mediaSource: PlayerSource,
    private val metadataExtrasPrefix: String = "meta_"
) : MediaSessionConnector.MediaMetadataProvider {

    companion object {
        /**
         * One shared result for an empty timeline, built once and holding no fields.
         */
        private val METADATA_EMPTY = MediaMetadataCompat.Builder().build()
    }

    override fun getMetadata(player: Player): MediaMetadataCompat {
        if (player.currentTimeline.isEmpty) {
            return METADATA_EMPTY
        }
        val builder = MediaMetadataCompat.Builder()
        if (player.isPlayingAd) {
            builder.putLong(MediaMetadataCompat.METADATA_KEY_ADVERTISEMENT, 1)
        }
        // Dynamic windows and unset durations both end up as -1, so a dynamic window reports -1
        // instead of player.duration.
        var durationMs = if (!player.isCurrentWindowDynamic) player.duration else C.TIME_UNSET
        if (durationMs == C.TIME_UNSET) durationMs = -1L
        builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, durationMs)

        mediaSource.getCustomMetadata().apply {
            for (key in this.keySet()) {
                val value = this[key]
                // String is tested before CharSequence so that plain strings go through putString.
                // Int values are widened to Long because the builder stores whole numbers only as
                // longs.
                if (value is String) {
                    builder.putString(key, value)
                } else if (value is CharSequence) {
                    builder.putText(key, value)
                } else if (value is Long) {
                    builder.putLong(key, value)
                } else if (value is Int) {
                    builder.putLong(key, value.toLong())
                } else if (value is Bitmap) {
                    builder.putBitmap(key, value)
                } else if (value is RatingCompat) {
                    builder.putRating(key, value)
                }
            }
        }


        // Queue values are written after the custom ones, so a queue item's title replaces any
        // title key set by the source.
        val activeQueueItemId = mediaController.playbackState.activeQueueItemId
        if (activeQueueItemId != MediaSessionCompat.QueueItem.UNKNOWN_ID.toLong()) {
            val queue = mediaController.queue
            // A null queue yields no indices, so queue[i] is only reached when a queue exists.
            for (i in queue.orEmpty().indices) {
                val queueItem = queue[i]
                if (queueItem.queueId == activeQueueItemId) {
                    val description = queueItem.description
                    description.extras?.let { bundle ->
                        for (key in bundle.keySet()) {
                            val value = bundle.get(key)
                            if (value is String) {
                                // With the default prefix, an extra named author is stored as
                                // meta_author, which keeps extras apart from the standard keys.
                                builder.putString(metadataExtrasPrefix + key, value)
                            } else if (value is CharSequence) {
                                builder.putText(metadataExtrasPrefix + key, value)
                            } else if (value is Long) {
                                builder.putLong(metadataExtrasPrefix + key, value)
                            } else if (value is Int) {
                                builder.putLong(metadataExtrasPrefix + key, value.toLong())
                            } else if (value is Bitmap) {
                                builder.putBitmap(metadataExtrasPrefix + key, value)
                            } else if (value is RatingCompat) {
                                builder.putRating(metadataExtrasPrefix + key, value)
                            }
                        }
                    }
                    // The title fills both the title key and the display title key.
                    description.title?.toString()?.let {
                        builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, it)
                        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, it)
                    }
                    description.subtitle?.let {
                        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, it.toString())
                    }
                    description.description?.let {
                        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, it.toString())
                    }
                    description.iconBitmap?.let {
                        builder.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, it)
                    }
                    description.iconUri?.let {
                        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, it.toString())
                    }
                    description.mediaId?.let {
                        builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, it.toString())
                    }
                    description.mediaUri?.let {
                        builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, it.toString())
                    }
                    // Stops at the first item whose queue id matches the active one.
                    break
                }
            }
        }
        return builder.build()
    }
}
