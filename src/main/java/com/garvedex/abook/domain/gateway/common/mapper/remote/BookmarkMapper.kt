/*
 * Converts user bookmarks and reading progress into server requests, and converts server bookmark
 * responses into local rows.
 */
package com.garvedex.abook.domain.gateway.common.mapper.remote

import com.garvedex.abook.domain.entity.Bookmark
import com.garvedex.abook.domain.entity.ReadBookProgress
import com.garvedex.abook.domain.gateway.common.orDefault
import com.garvedex.abook.source.storage.local.data.BookmarkLocal
import com.garvedex.abook.source.storage.remote.data.request.bookmark.BookmarkRequest
import com.garvedex.abook.source.storage.remote.data.response.bookmarks.BookmarkResponse
import com.garvedex.core.gateway.orZero

/**
 * User bookmarks are sent with type 2 and no percent, the same shape that BookmarkLocal.toRequest
 * produces.
 */
fun Bookmark.toRequest(): BookmarkRequest =
    BookmarkRequest(
        bookId = book.id,
        trackId = trackId,
        type = 2,
        percent = null,
        name = text,
        time = time
    )

/**
 * Progress is sent as type 1 under the fixed name reading_book. The track index is widened to a
 * Long trackId, and percent is filled in.
 */
fun ReadBookProgress.toRequest(): BookmarkRequest =
    BookmarkRequest(
        bookId = bookId,
        trackId = trackIndex.toLong(),
        type = 1,
        name = "reading_book",
        time = trackPosition,
        percent = trackPercentPosition
    )

fun BookmarkLocal.toRequest(): BookmarkRequest =
    BookmarkRequest(
        bookId = bookId,
        trackId = trackId,
        type = 2,
        percent = null,
        name = text,
        time = time
    )

/**
 * Every row converted from a response gets syncState 1.
 */
fun BookmarkResponse.toLocale(): BookmarkLocal =
    BookmarkLocal(
        id = id.orDefault(),
        bookId = bookId.orDefault(),
        text = text ?: "",
        trackId = trackId.orDefault(),
        time = time ?: orZero(this@toLocale.time),
        syncState = 1
    )
