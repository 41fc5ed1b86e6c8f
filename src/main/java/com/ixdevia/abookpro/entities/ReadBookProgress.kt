/*
 * Serializable value of a book's progress: track index, position within that track, percentage,
 * and type.
 */
package com.ixdevia.abookpro.entities

import java.io.Serializable

data class ReadBookProgress(val bookId: Long,
                            val trackIndex: Int,
                            val trackPosition: Long,
                            val trackPercentPosition: Int,
                            val type: Int) : Serializable
