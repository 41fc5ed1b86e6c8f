/*
 * Lets Room store a List<TrackLocal> column as JSON text: toJson writes the list through Gson, and
 * fromJson reads it back.
 */
package com.garvedex.abook.source.storage.local.common

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvedex.abook.source.storage.local.data.TrackLocal
import java.lang.reflect.Type

class MyBookTypeConverter {
    private val gson = Gson()
    /**
     * TypeToken keeps the element type that erasure would otherwise drop.
     */
    private val type: Type = object : TypeToken<List<TrackLocal>>() {}.type

    @TypeConverter
    fun toJson(list: List<TrackLocal>): String {
        return gson.toJson(list)
    }

    @TypeConverter
    fun fromJson(json: String): List<TrackLocal> {
        return gson.fromJson(json, type)
    }
}
