/*
 * Mutable genre record whose fields are all var, so data-class equality follows current values.
 */
package com.garvedex.abook.domain.entity

data class Genre(
    var id: Long,
    var name: String,
    var image: String,
    var isActive: Int,
    var count: Int,
    var winCount: Int
)
