/*
 * Builds a MyBook from picked file URIs, summing their durations and sizes. A null context still
 * yields a book, with no tracks and an empty title.
 */
package com.garvedex.abook.presentation.mybooks.presentation.booklist

import android.content.Context
import android.net.Uri
import com.garvedex.abook.core.utils.filePicker.getFileSize
import com.garvedex.abook.core.utils.filePicker.getTotalTime
import com.garvedex.abook.domain.entity.mybooks.MyBook
import com.garvedex.abook.domain.use_case.mappers.toTrack
import com.garvedex.abook.presentation.main.R

internal fun List<Uri>.toMyBook(context: Context?): MyBook {
    // The creation time in milliseconds doubles as the new book's id.
    val myBookId = System.currentTimeMillis()
    // URIs whose track conversion returns null are dropped.
    val tracks = this.mapNotNull { uri -> context?.let { uri.toTrack(it) } }
    val duration = getTotalTime(context)
    val size = getTotalSize(context).toFloat()
    val name = context?.getString(R.string.my_books_title) ?: ""
    return MyBook(id = myBookId, uri = tracks, series = "", title = name, totalTime = duration, totalSize = size)
}

/**
 * Folds per-URI durations from zero; an empty list gives 0.
 */
internal fun List<Uri>.getTotalTime(context: Context?): Long {
    return this.fold(0L) { acc, track -> acc + track.getTotalTime(context) }
}

/**
 * Same fold for file sizes; the caller converts the result to Float.
 */
internal fun List<Uri>.getTotalSize(context: Context?): Long {
    return this.fold(0L) { acc, track -> acc + track.getFileSize(context) }
}
