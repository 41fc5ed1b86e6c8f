/*
 * Describes a saved bookmark: track, time offset, note text and sync state.
 */
package com.garvedex.abook.source.storage.local.data

import java.util.Calendar

data class BookmarkLocal(
    var id: Long = -1,
    var bookId: Long = 768,
    var trackUrl: String = "",
    var time: Long = 0L,
    var text: String = "",
    var trackId: Long = -1,
    var createTime: Long = Calendar.getInstance().timeInMillis,
    var syncState: Int = 0
)
