/*
 * Holds a book series' id, name and image string.
 */
package com.ixdevia.abookpro.local.data.bookSeries

import java.util.Calendar

data class BookSeriesLocal(
    var id: Int,
    var name: String,
    var image: String,
    var timeCreated: Long = Calendar.getInstance().timeInMillis
)
