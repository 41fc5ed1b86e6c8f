/*
 * Serializable mutable track value; an omitted id is drawn from Random.nextLong().
 */
package com.garvedex.abook.domain.entity

import java.io.Serializable
import kotlin.random.Random

data class Track(
    var id: Long = Random.nextLong(),
    var time: Long = -1,
    var url: String = "",
    var name: String = ""
) : Serializable
