/*
 * Open, mutable series record; a plain class, so equality compares identity.
 */
package com.ixdevia.abookpro.local.data

open class SerieLocal(
    var id: Long? = -1,
    var name: String? = "",
    var bookId: Long = -1
)
