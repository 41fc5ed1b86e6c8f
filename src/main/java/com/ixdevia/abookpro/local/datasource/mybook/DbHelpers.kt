package com.ixdevia.abookpro.local.datasource.mybook

import com.ixdevia.abookpro.local.data.TrackLocal
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads back the uri column that MyBookLocaleInsertAdapter writes: a JSON array holding one
 * serialized track object per entry.
 */
class DbHelpers {
    fun toUri(value: String?): List<TrackLocal> {
        if (value == null) return listOf()
        val array = JSONArray(value)
        return (0 until array.length()).map { index ->
            val track = JSONObject(array.getString(index))
            TrackLocal(
                id = track.getLong("id"),
                name = track.getString("name"),
                bookId = track.getLong("bookId"),
                time = track.getLong("time"),
                url = track.getString("url"),
            )
        }
    }
}
