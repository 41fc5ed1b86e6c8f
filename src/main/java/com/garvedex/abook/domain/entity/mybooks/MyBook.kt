/*
 * Serializable personal book record with title, author, reader and series as plain strings, its
 * tracks, duration, size and reading progress. Only title, author and reader can be reassigned.
 */
package com.garvedex.abook.domain.entity.mybooks

import com.garvedex.abook.domain.entity.Track
import java.io.Serializable
import java.util.Calendar

/**
 * timeCreated is read from the clock when an instance is built, and copy() keeps the original
 * value.
 */
data class MyBook(
        override val id: Long = -1,
        var title: String = "",
        val imageUrl: String = "",
        var author: String = "",
        val uri: List<Track>,
        val series: String,
        var reader: String = "",
        val totalTime: Long = -1,
        val totalSize: Float = -1f,
        val readingProgress: Float = 0f,
        val timeCreated: Long = Calendar.getInstance().timeInMillis
) : AbstractMyBook(id = id), Serializable
