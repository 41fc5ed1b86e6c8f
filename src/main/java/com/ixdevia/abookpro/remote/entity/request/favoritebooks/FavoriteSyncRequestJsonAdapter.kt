/*
 * Maps FavoriteSyncRequest to and from a JSON object whose one required key, "favorite_ids", holds
 * an array of numbers. A List<Long> adapter built from a parameterized type handles the list
 * itself. This class only opens and closes the object, routes that key to the list adapter and
 * skips unknown keys. For example, {"favorite_ids":[3,7],"extra":true} parses to idS = [3, 7].
 */
package com.ixdevia.abookpro.remote.entity.request.favoritebooks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class FavoriteSyncRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteSyncRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("favorite_ids")

    /**
     * The element type uses javaObjectType, the boxed Long, because a generic List type argument
     * cannot be a primitive.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "idS")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("FavoriteSyncRequest").append(')') }

    override fun fromJson(reader: JsonReader): FavoriteSyncRequest {
        var idS: kotlin.collections.List<kotlin.Long>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    idS = listOfLongAdapter.fromJson(reader)
                    if (idS == null) {
                        // The error names both the Kotlin property idS and the JSON key
                        // favorite_ids, so a failure can be traced from either side.
                        throw Util.unexpectedNull("idS", "favorite_ids", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (idS == null) {
            throw Util.missingProperty("idS", "favorite_ids", reader)
        }
        return FavoriteSyncRequest(idS)
    }

    override fun toJson(writer: JsonWriter, value_: FavoriteSyncRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("favorite_ids")
        listOfLongAdapter.toJson(writer, value_.idS)
        writer.endObject()
    }
}
