/*
 * Describes one track of a book: name, time value and URL.
 */
package com.garvedex.abook.source.storage.local.data

import kotlin.random.Random

data class TrackLocal(
    var id: Long = Random.nextLong(),
    var name: String = "",
    var bookId: Long = 768,
    var time: Long = -1,
    var url: String = ""
)
