/*
 * Converts BookmarkRequest to and from JSON with Moshi. fromJson matches each key against options
 * by index and skips unknown keys. It collects values into nullable locals, and after the object
 * ends it requires every field except percent, throwing missingProperty for an absent one. toJson
 * writes all six keys in a fixed order.
 */
package com.ixdevia.abookpro.remote.entity.request.bookmark

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BookmarkRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookmarkRequest>() {
    /**
     * These positions are the indices matched in fromJson's when branches, so reordering the names
     * means reordering the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "track_id", "type", "progress", "name", "time")

    /**
     * One Long adapter serves bookId, trackId and time; the last argument only labels the property
     * in error messages.
     */
    private val longAdapter: JsonAdapter<kotlin.Long> = moshi.adapter(kotlin.Long::class.java, emptySet(), "bookId")

    private val intAdapter: JsonAdapter<kotlin.Int> = moshi.adapter(kotlin.Int::class.java, emptySet(), "type")

    /**
     * javaObjectType asks for the boxed Integer adapter, which accepts JSON null, unlike
     * intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<kotlin.Int?> = moshi.adapter(kotlin.Int::class.javaObjectType, emptySet(), "percent")

    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java, emptySet(),
        "name")

    override fun fromJson(reader: JsonReader): BookmarkRequest {
        var bookId: kotlin.Long? = null
        var trackId: kotlin.Long? = null
        var type: kotlin.Int? = null
        var percent: kotlin.Int? = null
        var name: kotlin.String? = null
        var time: kotlin.Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for keys not in options, and their values are skipped, so
            // extra keys are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    bookId = longAdapter.fromJson(reader) ?: throw unexpectedNull("bookId", "book_id", reader)
                1 ->
                    trackId = longAdapter.fromJson(reader) ?: throw unexpectedNull("trackId", "track_id", reader)
                2 ->
                    type = intAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
                3 -> {
                    // A missing or null progress leaves percent null, which the constructor
                    // accepts.
                    percent = nullableIntAdapter.fromJson(reader)
                }
                4 ->
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                5 ->
                    time = longAdapter.fromJson(reader) ?: throw unexpectedNull("time", "time", reader)
            }
        }
        reader.endObject()
        // The missing checks run in parameter order, so with both book_id and name absent the
        // error names bookId.
        val result = BookmarkRequest(
            bookId = bookId ?: throw missingProperty("bookId", "book_id", reader),
            trackId = trackId ?: throw missingProperty("trackId", "track_id", reader),
            type = type ?: throw missingProperty("type", "type", reader),
            percent = percent,
            name = name ?: throw missingProperty("name", "name", reader),
            time = time ?: throw missingProperty("time", "time", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: BookmarkRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        longAdapter.toJson(writer, value_.bookId)
        writer.name("track_id")
        longAdapter.toJson(writer, value_.trackId)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("progress")
        // Whether a null percent appears as "progress": null depends on the writer's
        // serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.percent)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("time")
        longAdapter.toJson(writer, value_.time)
        writer.endObject()
    }

    override fun toString(): kotlin.String = buildString(37) {
        append("GeneratedJsonAdapter(").append("BookmarkRequest").append(')')
    }
}
