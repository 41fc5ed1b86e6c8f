/*
 * Wraps a row mapper as a callback that adds each mapped cursor row to the list.
 */
package com.ixdevia.abookpro.local.datasource.localTracks

import android.database.Cursor

internal class MapListLambda<T>(
    val list: MutableList<T>,
    val mapper: (Cursor) -> T
) : (Cursor) -> Unit {
    override fun invoke(cursor: Cursor) {
        list.add(mapper(cursor))
    }
}
