/*
 * Holds a stored book's metadata and track list; -1 marks an unset id, total time and total size.
 */
package com.garvedex.abook.source.storage.local.data.mybook

import com.garvedex.abook.source.storage.local.data.TrackLocal
import java.util.Calendar

/**
 * series and uri have no defaults, so every construction must supply them.
 */
data class MyBookLocale(
    var id: Long = -1,
    var title: String = "",
    var imageUrl: String = "",
    var author: String = "",
    var reader: String = "",
    var uri: List<TrackLocal>,
    var series: String,
    var totalTime: Long = -1,
    var totalSize: Float = -1f,
    var timeCreated: Long = Calendar.getInstance().timeInMillis
)
