/*
 * Mutable genre record, Serializable so instances can pass through Java object serialization.
 */
package com.ixdevia.abookpro.entities

import java.io.Serializable

data class Genre(
    var id: Long,
    var name: String,
    var image: String,
    var isActive: Boolean,
    var count: Int,
    var winCount: Int,
) : Serializable
