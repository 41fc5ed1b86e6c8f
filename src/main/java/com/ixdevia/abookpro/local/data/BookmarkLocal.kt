/*
 * Room entity for a bookmark keyed by id; createTime defaults to the current clock time in
 * milliseconds whenever an instance is built.
 */
package com.ixdevia.abookpro.local.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Calendar

@Entity
data class BookmarkLocal(
    @PrimaryKey
    var id: Long = -1,
    var bookId: Long = 768L,
    var trackUrl: String = "",
    var time: Long = 0,
    var text: String = "",
    var trackId: Long = -1,
    var isSync: Boolean = false,
    var createTime: Long = Calendar.getInstance().timeInMillis,
)
