/*
 * Reads and writes BookResponse as a JSON object with the keys id, title and image. All three
 * fields are nullable and optional, so fromJson does not fail on a missing or null key, and any
 * field that is not set stays null. One string adapter serves both title and image. toJson writes
 * every key in the same order each time.
 */
package com.ixdevia.abookpro.remote.entity.response.challenge_info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookResponse>() {
    /**
     * The position in this list is the index that selectName returns: 0 is id, 1 is title, 2 is
     * image.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "image")

    /**
     * javaObjectType gives the boxed Long, whose Moshi adapter accepts JSON null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BookResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BookResponse {
        reader.beginObject()

        var id: Long? = null
        var title: String? = null
        var image: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized keys are skipped together with their values. For example,
                    // {"id":1,"author":{"x":2}} yields a BookResponse with only id set.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = nullableLongAdapter.fromJson(reader)

                1 -> title = nullableStringAdapter.fromJson(reader)

                2 -> image = nullableStringAdapter.fromJson(reader)

                else -> { }
            }
        }
        reader.endObject()
        // Keys may arrive in any order. For example, {"image":"a","id":5} gives id 5, a null title
        // and image "a".
        return BookResponse(
            id = id,
            title = title,
            image = image
        )
    }

    override fun toJson(writer: JsonWriter, value_: BookResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
