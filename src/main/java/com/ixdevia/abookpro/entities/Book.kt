/*
 * Models an audiobook whose tracks may be saved under root/abook/<title> as <name>.mp3 files.
 * isAllTracksDownloaded checks that folder, but it first sorts and renames the tracks through
 * prepareTrackName. delete and getTrackUrls use the same folder layout. The progressPercent
 * extension turns readingProgress and the track durations into a whole percentage of totalTime.
 */
package com.ixdevia.abookpro.entities

import logging.Logger
import java.io.File
import java.io.Serializable
import kotlin.math.abs

data class Book(
    var id: Long = -1,
    var title: String = "",
    var description: String = "",
    var imageUrl: String = "",
    var author: Author = Author(),
    var reader: Reader = Reader(),
    var favorite: Boolean = false,
    var tracks: List<Track> = listOf(),
    var genresIds: List<Long> = listOf(),
    var isMyBook: Boolean = false,
    var genres: List<Genre> = listOf(),
    var authorsIds: List<Long> = listOf(),
    var readersIds: List<Long> = listOf(),
    var categories: List<BookCategory> = listOf(),
    var totalTime: Long = 0,
    var readingProgress: ReadBookProgress? = null,
    var totalSize: Float = -1f,
    var recommendedBooks: List<Book> = listOf(),
    var series: Series? = null,
    var locationType: BookLocationType = BookLocationType.APP_BOOK,
    var rate: Double = 0.0,
    var rateCount: Int = 0,
    var reviewCount: Int = 0,
    var readingNow: Int = 0,
) : Serializable {

    /**
     * Deletes the book folder only when isAllTracksDownloaded finds every track file, and that
     * check renames the tracks. Otherwise it does nothing and still returns success. Any exception
     * thrown inside comes back as a failed Result.
     */
    fun delete(root: File): Result<Unit> {
        return runCatching {
            if (isAllTracksDownloaded(root)) {
                val bookDir = getBookDirectory(root, title)
                if (bookDir != null) {
                    Logger.tag("BookTest")
                    Logger.log(bookDir.absolutePath)
                    bookDir.deleteRecursively()
                }
            }
        }
    }

    /**
     * totalTime times 1000, so 90 gives 90000; progressPercent only tests this for zero.
     */
    val formattedTotalTime: Long
        get() = totalTime * 1000

    /**
     * Says where to play a track from: the local file path when getTrackUrls finds the file,
     * otherwise the track's url.
     */
    data class TrackUrl(
        val id: Long,
        val name: String,
        val url: String
    )

    private fun createTrackName(
        prefixStr: String
    ): String {
        return "$prefixStr _$title"
    }

    /**
     * Removes one trailing dot from each name, so 'Intro.' becomes 'Intro'. The Track objects are
     * changed in place, and the returned list holds the same instances.
     */
    private fun removeDotSuffixFromTrackNames(
        chunk: List<Track>
    ): List<Track> {
        val newChunk = mutableListOf<Track>()
        chunk.forEach { track ->
            track.name = track.name.removeSuffix(".")
            newChunk.add(track)
        }

        return newChunk
    }

    private fun Int.createTrackPrefix(): String {
        return if (this < 9) "0${this}" else this.toString()
    }

    /**
     * Sorts the tracks by id. When the first non-empty track name is shorter than
     * [MIN_DEFAULT_TRACK_LENGTH] (or no such name exists), all tracks are renamed
     * to an index prefix plus the book title.
     */
    fun prepareTrackName() {
        // Sorting by id sets the order that the numeric prefixes follow, and the sorted list
        // replaces tracks in both branches.
        val sortedTracks = tracks.sortedBy { it.id }
        val firstNameLength = sortedTracks.find { it.name.isNotEmpty() }?.name?.length ?: 0

        tracks = if (firstNameLength < MIN_DEFAULT_TRACK_LENGTH) {
            updateTrackNamesWithIndexAndTitle(sortedTracks)
        } else {
            removeDotSuffixFromTrackNames(sortedTracks)
        }
    }

    /**
     * Numbers the tracks from 1 in list order, padding small numbers to two digits, so the first
     * track of a book titled Dune becomes '01 _Dune'. It overwrites the names on the existing
     * Track objects.
     */
    private fun updateTrackNamesWithIndexAndTitle(
        tracks: List<Track>
    ): List<Track> {
        val newChunk = mutableListOf<Track>()

        var tracksCounter = 0

        tracks.forEach { track ->
            tracksCounter++
            val prefixStr = tracksCounter.createTrackPrefix()
            track.name = createTrackName(prefixStr)
            newChunk.add(track)
        }

        return removeDotSuffixFromTrackNames(newChunk)
    }

    /**
     * Returns true only when root/abook/<title> exists and holds <name>.mp3 for every renamed
     * track. An empty track list in an existing folder also counts as downloaded.
     */
    fun isAllTracksDownloaded(rootFolder: File?): Boolean {
        try {
            val directory = File(rootFolder, APP_ROOT_FOLDER_NAME)
            if (directory.exists()) {
                // getBookDirectory returns null only when root/abook is missing, and that case was
                // just ruled out.
                val bookFolder = getBookDirectory(rootFolder, title)!!
                if (bookFolder.exists()) {
                    prepareTrackName()

                    tracks.forEach { track ->
                        File(bookFolder.absolutePath, track.name + ".mp3").let {
                            if (!it.exists()) return false
                        }
                    }
                    return true
                }
            }
        } catch (e: Exception) {
            // Any failure while checking the files counts as not downloaded.
        }
        return false
    }

    /**
     * Makes one TrackUrl per track, using the local mp3 path when that file exists and the track's
     * url otherwise. Track names are used as they stand. If either folder is missing, every entry
     * gets the url. On an exception, the entries collected so far are returned.
     */
    fun getTrackUrls(root: File): MutableList<TrackUrl> {
        val trackUrls = mutableListOf<TrackUrl>()
        try {
            val appRootFolder = File(root, APP_ROOT_FOLDER_NAME)

            if (appRootFolder.exists()) {
                val file = File(appRootFolder.absolutePath, title)
                if (file.exists()) {
                    tracks.forEach { track ->
                        val trackFile = File(file.absolutePath, "${track.name}.mp3")
                        trackUrls.add(
                            TrackUrl(
                                track.id,
                                track.name,
                                if (trackFile.exists()) trackFile.absolutePath else track.url
                            )
                        )
                    }
                    return trackUrls
                }
                trackUrls.addAll(tracks.map { track -> TrackUrl(track.id, track.name, track.url) })
            } else {
                trackUrls.addAll(tracks.map { track -> TrackUrl(track.id, track.name, track.url) })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return trackUrls
    }

    /**
     * Gives root/abook/<title> without checking that the title folder exists; null means
     * root/abook itself is absent.
     */
    private fun getBookDirectory(rootFolder: File?, title: String): File? {
        val appRootFolder = File(rootFolder, APP_ROOT_FOLDER_NAME)

        return if (appRootFolder.exists()) {
            File(appRootFolder.absolutePath, title)
        } else {
            null
        }
    }

    val isAppBook: Boolean
        get() = locationType == BookLocationType.APP_BOOK

    val isDownloaded: Boolean
        get() = categories.contains(BookCategory.DOWNLOADED)

    val isDownloading: Boolean
        get() = categories.contains(BookCategory.DOWNLOADING)

    companion object {
        private const val APP_ROOT_FOLDER_NAME = "abook"

        private const val MIN_DEFAULT_TRACK_LENGTH = 6
    }
}

/**
 * Returns 0 when there is no progress, when the total is zero, or when anything throws, for
 * example an empty track list or a trackIndex past the end.
 */
val Book.progressPercent: Int get() {
    var percent = 0
    try {
        var progressTotal: Long = 0
        if (readingProgress != null) {
            val progress = readingProgress!!
            var duration: Long = 0
            if (progress.trackIndex == 0) {
                duration = tracks.first().getFormattedTime()
            } else {
                // Duration up to and including the current track
                for (track in tracks.subList(0, progress.trackIndex + 1)) {
                    duration += track.getFormattedTime()
                }
            }
            // Subtracts what is left of the current track from the summed durations: durations 100
            // and 200 with trackIndex 1 and trackPosition 50 give 300 - (200 - 50) = 150.
            progressTotal =
                duration - (tracks[progress.trackIndex].getFormattedTime() - progress.trackPosition)
        }
        if (formattedTotalTime != 0L) {
            val scaled = progressTotal * 100
            // With totalTime 300, that 150 gives 50. Any ratio above 99.8 becomes 100, and
            // otherwise the result is truncated and made positive.
            percent = if (scaled.toFloat() / totalTime > 99.8F) {
                100
            } else {
                abs((scaled / totalTime).toInt())
            }
        }
    } catch (ex: Throwable) {
        ex.printStackTrace()
    }
    return percent
}
