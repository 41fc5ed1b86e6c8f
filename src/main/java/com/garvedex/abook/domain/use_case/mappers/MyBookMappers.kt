/*
 * Maps locally stored books to the domain MyBook and back, rebuilding the track list in each
 * direction, and builds a Track from a picked file Uri.
 */
package com.garvedex.abook.domain.use_case.mappers

import android.content.Context
import android.net.Uri

import com.garvedex.abook.core.utils.filePicker.getFileName
import com.garvedex.abook.core.utils.filePicker.getPath
import com.garvedex.abook.core.utils.filePicker.getTotalTime
import com.garvedex.abook.domain.entity.Track
import com.garvedex.abook.domain.entity.mybooks.MyBook
import com.garvedex.abook.source.storage.local.data.TrackLocal
import com.garvedex.abook.source.storage.local.data.mybook.MyBookLocale

import kotlin.random.Random

/**
 * Each mapped Track keeps its stored id, name, time and url.
 */
fun MyBookLocale.toDomain(readingProgress: Float): MyBook {
    // readingProgress is not part of MyBookLocale, so the caller supplies it; the other values are
    // passed positionally in MyBook's constructor order.
    return MyBook(id, title, imageUrl, author, uri.map { Track().apply {
        id = it.id
        name = it.name
        time = it.time
        url = it.url
    } }, series, reader, totalTime, totalSize, readingProgress, timeCreated)
}

fun MyBook.toLocale(): MyBookLocale {
    // Each TrackLocal gets the book's id as its third argument, tying the track to this book.
    return MyBookLocale(
        id,
        title,
        imageUrl,
        author,
        reader,
        uri.map { TrackLocal(it.id, it.name, id, it.time, it.url) },
        series,
        totalTime,
        totalSize,
        timeCreated
    )
}

fun Uri.toTrack(context: Context): Track {
    return Track().apply {
        // Each call draws a fresh random id, so mapping the same Uri twice yields tracks with
        // different ids.
        id = Random.nextLong()
        // If no path resolves, url falls back to an empty string.
        url = getPath(context) ?: ""
        name = getFileName(context)
        time = getTotalTime(context)
    }
}
