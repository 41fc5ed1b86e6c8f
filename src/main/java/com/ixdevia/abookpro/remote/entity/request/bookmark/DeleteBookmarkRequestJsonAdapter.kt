/*
 * Converts a DeleteBookmarkRequest to and from a JSON object that holds one required numeric "id"
 * field. fromJson walks the object's keys and matches each against the options table. It hands the
 * number itself to a Long adapter obtained from the Moshi instance. toJson writes that same single
 * key back through the same adapter. Neither direction accepts null: an id that is null or absent,
 * or a null value to write, raises an exception.
 */
package com.ixdevia.abookpro.remote.entity.request.bookmark

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class DeleteBookmarkRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteBookmarkRequest>() {
    /**
     * Index 0 in this table is "id", so selectName returns 0 for that key and -1 for any other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(kotlin.Long::class.java, emptySet(), "id")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DeleteBookmarkRequest").append(')') }

    override fun fromJson(reader: JsonReader): DeleteBookmarkRequest {
        var id: kotlin.Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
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

        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        return DeleteBookmarkRequest(id)
    }

    override fun toJson(writer: JsonWriter, value_: DeleteBookmarkRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
