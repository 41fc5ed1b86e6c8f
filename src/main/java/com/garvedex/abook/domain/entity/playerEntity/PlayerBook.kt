/*
 * Holds the book being played and an optional bookmark, and picks the track index and time offset
 * to start from. A bookmark wins, and its track is found by URL. Otherwise the position comes from
 * the book's reading progress percentage. With no book the result is track 0 at time 0.
 */
package com.garvedex.abook.domain.entity.playerEntity

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.Bookmark

class PlayerBook {
    var book: Book? = null
    var bookmark: Bookmark? = null

    fun hasBookmark() = bookmark != null

    fun getTrackAndTime(): Pair<Int, Long> {
        return bookmark?.let { bookmark ->
            book?.let {
                try {
                    val trackNum = it.tracks.indexOfFirst { track -> track.url == bookmark.trackUrl }
                    // An unknown bookmark URL falls back to track 0 but keeps the bookmark time.
                    Pair(if (trackNum == -1) 0 else trackNum, bookmark.time)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Pair(0, 0L)
                }
            }
        } ?: book?.let {
            try {
                var time = (it.readingProgress * it.totalTime / 100).toLong()
                var totalDurationTps = 0L
                var currentTrackDurationTps = 0L
                var trackNum = 0

                // Subtract track durations until the progress position falls inside a track
                for (track in it.tracks) {
                    currentTrackDurationTps = track.time * 1000
                    time -= currentTrackDurationTps
                    totalDurationTps += currentTrackDurationTps
                    if (time <= 0L) break
                    trackNum++
                }
                // Example with tracks of 100 s and 200 s and a 150000 ms position: after track 0,
                // 50000 is left, so trackNum is 1. After track 1 the value is -150000, and adding
                // back 200000 gives the pair (1, 50000).
                time = if (trackNum > 0) time + (currentTrackDurationTps) else time + (totalDurationTps)
                Pair(trackNum, time)
            } catch (e: Exception) {
                e.printStackTrace()
                Pair(0, 0L)
            }
        } ?: Pair(0, 0L)
    }

}
