/*
 * Pairs a track number with a progress value; trackNumber defaults to -1.
 */
package com.ixdevia.abookpro.entities

data class BookProgress(
    val trackNumber: Int = -1,
    val trackProgress: Long = 0L
)
