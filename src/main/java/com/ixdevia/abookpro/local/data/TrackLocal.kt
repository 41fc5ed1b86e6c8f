/*
 * Mutable track record; the default id is random, so default-built tracks differ.
 */
package com.ixdevia.abookpro.local.data

import kotlin.random.Random

data class TrackLocal(
    var id: Long = Random.nextLong(),
    var name: String = "",
    var bookId: Long = 768L,
    var time: Long = -1L,
    var url: String = "",
)
