/*
 * Translates SimpleBookRequest to and from JSON, where the Kotlin property id appears under the
 * key "book_id". fromJson reads the object, keeps the last "book_id" value through Moshi's Long
 * adapter and skips other keys. After endObject it fails if the key never appeared, and toJson
 * writes only "book_id". An empty object {} therefore throws rather than producing a default id.
 */
package com.ixdevia.abookpro.remote.entity.request.favoritebooks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class SimpleBookRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SimpleBookRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("book_id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(kotlin.Long::class.java, emptySet(), "id")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SimpleBookRequest").append(')') }

    override fun fromJson(reader: JsonReader): SimpleBookRequest {
        var id: kotlin.Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "book_id", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName above has already consumed the unmatched name, so this discards
                    // just its value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (id == null) {
            throw Util.missingProperty("id", "book_id", reader)
        }
        return SimpleBookRequest(id)
    }

    override fun toJson(writer: JsonWriter, value_: SimpleBookRequest?) {
        // Null input is rejected here, so callers that need to write null must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("book_id")
        longAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
