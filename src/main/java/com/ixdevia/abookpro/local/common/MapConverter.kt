/*
 * Room type converter that stores a String-to-Int map as one text column and parses it back.
 */
package com.ixdevia.abookpro.local.common

import androidx.room.TypeConverter

class MapConverter {

    // Stored as "key->value" entries joined by "||"

    @TypeConverter
    fun fromMap(map: Map<String, Int>): String {
        return map.map { it.key.toString() + "->" + it.value.toString() }.joinToString("||")
    }

    @TypeConverter
    fun toMap(jsonString: String): Map<String, Int> {
        // fromMap writes an empty map as empty text, which would otherwise parse as one arrowless
        // entry.
        if (jsonString.isEmpty()) return emptyMap()
        return jsonString.split("||").associate {
            val (left, right) = it.split("->")
            left to right.toInt()
        }
    }
}
