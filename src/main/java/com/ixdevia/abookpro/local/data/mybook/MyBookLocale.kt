/*
 * Holds one locally stored book as a mutable object whose fields start at defaults such as -1 and
 * empty strings.
 */
package com.ixdevia.abookpro.local.data.mybook

import com.ixdevia.abookpro.local.data.BookProgressLocal
import com.ixdevia.abookpro.local.data.TrackLocal
import java.util.Calendar

class MyBookLocale {
    var id: Long = -1L
    var title: String = ""
    var imageUrl: String = ""
    var author: String = ""
    var reader: String = ""
    var uri: List<TrackLocal> = listOf()
    var series: String = ""
    var totalTime: Long = -1L
    var totalSize: Float = -1f
    /**
     * Taken from the clock in milliseconds when the object is built.
     */
    var timeCreated: Long = Calendar.getInstance().timeInMillis
    var progress: BookProgressLocal? = null
    var similarBooks: List<MyBookLocale> = listOf()
}
