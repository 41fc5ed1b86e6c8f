/*
 * Converts RatingBookResponse to and from JSON with Moshi's streaming reader and writer, and hands
 * each value to a child adapter that is obtained once from the Moshi instance at construction.
 * fromJson reads the object key by key, keeps each value in a nullable local, and builds the
 * object only after the closing brace, so the order of keys in the input does not matter. toJson
 * writes the eight keys in one fixed order.
 */
package com.ixdevia.abookpro.remote.entity.response.rating

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.ixdevia.abookpro.remote.entity.response.autors.AuthorResponse
import com.ixdevia.abookpro.remote.entity.response.readers.ReaderResponse
import com.squareup.moshi.internal.Util

class RatingBookResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RatingBookResponse>() {
    /**
     * selectName returns an index into this table, so the when branches 0 to 7 below depend on
     * this exact key order; a key not listed here yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "title", "totalTime", "image", "authors", "readers", "rating",
            "old_rating")

    /**
     * This adapter serves both id and totalTime; the name passed in is used only to label errors.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * This adapter serves both title and image.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * The parameterized List type lets Moshi pick the element adapter for AuthorResponse.
     */
    private val listOfAuthorResponseAdapter: JsonAdapter<List<AuthorResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AuthorResponse::class.java),
            emptySet(), "authors")

    private val listOfReaderResponseAdapter: JsonAdapter<List<ReaderResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ReaderResponse::class.java),
            emptySet(), "readers")

    /**
     * Int::class.java is the primitive int, so a JSON null for rating fails to read.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "newRating")

    /**
     * The boxed Integer type makes this adapter read JSON null as null, where the primitive
     * adapter above would fail.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "oldRating")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RatingBookResponse").append(')') }

    override fun fromJson(reader: JsonReader): RatingBookResponse {
        // null here means "key not seen yet"; if a key appears twice, the later value wins.
        var id: Long? = null
        var title: String? = null
        var totalTime: Long? = null
        var image: String? = null
        var authors: List<AuthorResponse>? = null
        var readers: List<ReaderResponse>? = null
        var newRating: Int? = null
        var oldRating: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required key fails at once, for example {"id": null}, and
                // the error names both the property and the JSON key.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                2 -> totalTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalTime", "totalTime", reader)
                3 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                        "image", reader)
                4 -> authors = listOfAuthorResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("authors", "authors", reader)
                5 -> readers = listOfReaderResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("readers", "readers", reader)
                // The error passes both newRating and rating because the property name and the
                // JSON key differ.
                6 -> newRating = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "newRating", "rating", reader)
                // There is no throw here, so an explicit null and a missing key both leave
                // oldRating null.
                7 -> oldRating = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value of the unknown key, including any nested
                    // arrays or objects.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared fails only here, after the object is consumed; for
        // example, input without "title" throws missingProperty for title.
        return RatingBookResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            totalTime = totalTime ?: throw Util.missingProperty("totalTime", "totalTime",
                    reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            authors = authors ?: throw Util.missingProperty("authors", "authors", reader),
            readers = readers ?: throw Util.missingProperty("readers", "readers", reader),
            newRating = newRating ?: throw Util.missingProperty("newRating", "rating", reader),
            oldRating = oldRating
        )
    }

    override fun toJson(writer: JsonWriter, value_: RatingBookResponse?) {
        if (value_ == null) {
            // A null value is refused; callers that need to write null must use the nullSafe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("totalTime")
        longAdapter.toJson(writer, value_.totalTime)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("authors")
        listOfAuthorResponseAdapter.toJson(writer, value_.authors)
        writer.name("readers")
        listOfReaderResponseAdapter.toJson(writer, value_.readers)
        writer.name("rating")
        intAdapter.toJson(writer, value_.newRating)
        writer.name("old_rating")
        // oldRating goes through the nullable adapter, so a null is handed to the writer instead
        // of being refused.
        nullableIntAdapter.toJson(writer, value_.oldRating)
        writer.endObject()
    }
}
