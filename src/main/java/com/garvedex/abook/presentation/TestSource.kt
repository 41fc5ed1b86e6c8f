/*
 * A fixed player source of nine remote mp3 tracks: load builds one MediaMetadataCompat per URL,
 * holding only the media URI, and first, search and iterator all serve that same list.
 */
package com.garvedex.abook.presentation

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import com.garvedex.abook.presentation.player.base.PlayerSource

class TestSource : PlayerSource() {

    init {
        // Starts at state 2; load moves it to 3 once data is filled.
        state = 2
    }

    override val customMetadata: Bundle
        get() = Bundle()

    override fun first(): MediaMetadataCompat? {
        return data.firstOrNull()
    }

    override suspend fun load() {
        data = initContent().map {
            MediaMetadataCompat.Builder().from(it).build()
        }

        state = 3
    }

    /**
     * The query and extras are ignored; every search returns the full list.
     */
    override suspend fun search(query: String, extras: Bundle): List<MediaMetadataCompat> {
        return data
    }

    override fun iterator(): Iterator<MediaMetadataCompat> {
        return data.iterator()
    }

    /**
     * Numbers the files 1 to 9, so 1 gives the file name 00001.mp3.
     */
    private fun initContent() = (1..9).map {
        "https://fs.izib.uk/uploads/b/98c6732189831391/mp3/0000$it.mp3"
    }

    fun MediaMetadataCompat.Builder.from(url: String): MediaMetadataCompat.Builder {
        putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, Uri.parse(url).toString())
        return this
    }

    /**
     * Every index gets an empty title.
     */
    override fun getTrackTitle(index: Int): String {
        return ""
    }

}
