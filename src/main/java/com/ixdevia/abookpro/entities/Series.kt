/*
 * Serializable series record with an id that defaults to -1, plus a name.
 */
package com.ixdevia.abookpro.entities

import java.io.Serializable

data class Series(
    var id: Long = -1,
    var name: String = "",
) : Serializable
