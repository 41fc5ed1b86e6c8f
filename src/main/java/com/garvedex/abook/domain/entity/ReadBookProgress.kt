/*
 * Immutable record of how far playback of a book got: track, position and percent.
 */
package com.garvedex.abook.domain.entity

data class ReadBookProgress (
    val bookId: Long,
    val trackIndex : Int,
    val trackPosition : Long,
    val trackPercentPosition : Int,
    val type : Int
    )
