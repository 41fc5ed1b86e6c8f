/*
 * Converts DeleteReadingRequest to and from JSON in the shape of a Moshi generated adapter,
 * mapping the Kotlin property id to the key book_id. Reading fills a nullable local while scanning
 * keys and throws if book_id is null or missing. Writing emits exactly one key.
 */
package com.ixdevia.abookpro.remote.entity.request.reading

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class DeleteReadingRequestJsonAdapter(moshi: Moshi): JsonAdapter<DeleteReadingRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("book_id")
    /**
     * Delegate for the id value, obtained once from Moshi at construction.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")


    override fun fromJson(reader: JsonReader): DeleteReadingRequest? {
        var id: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is book_id because it is the only name in options.
                0 -> id = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "id",
                    "book_id",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body like {} reaches here with id still null and fails as a missing property.
        return DeleteReadingRequest(
            id = id ?: throw JsonUtil.missingProperty("id", "book_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeleteReadingRequest?) {
        // Null values are rejected, so callers wanting null support must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        longAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(DeleteReadingRequest)")
        }
    }
}
