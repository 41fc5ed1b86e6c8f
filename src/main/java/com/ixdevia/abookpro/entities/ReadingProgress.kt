/*
 * Mutable holder for a playback position: time, track index and percent.
 */
package com.ixdevia.abookpro.entities

class ReadingProgress {
    var time: Long = 0
    var trackIndex: Int = 0
    var percent: Float = 0f
}
