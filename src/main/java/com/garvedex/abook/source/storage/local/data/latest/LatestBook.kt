/*
 * Holds a book id with its position, defaulting to zero.
 */
package com.garvedex.abook.source.storage.local.data.latest

class LatestBook (
    var bookId: Long = -1,
    var latestPosition: Int = 0
)
