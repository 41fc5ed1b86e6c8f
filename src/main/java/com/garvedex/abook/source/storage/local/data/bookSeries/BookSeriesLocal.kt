/*
 * Holds one stored book series record.
 */
package com.garvedex.abook.source.storage.local.data.bookSeries

import java.util.Calendar

/**
 * When timeCreated is not passed, it takes the current epoch milliseconds as each instance is
 * built.
 */
data class BookSeriesLocal(
    var id: Int,

    var name: String,

    var image: String,
    var timeCreated: Long = Calendar.getInstance().timeInMillis
)
