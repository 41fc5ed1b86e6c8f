/*
 * Mutable series value whose defaults allow building it with no arguments.
 */
package com.garvedex.abook.domain.entity

data class Series(
    var id: Long = -1, var name: String = ""
)
