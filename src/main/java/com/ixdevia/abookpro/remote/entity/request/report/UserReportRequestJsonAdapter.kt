/*
 * Reads and writes UserReportRequest as a flat JSON object with two numeric ids and five text
 * fields. Parsing walks the object once and stores each recognised value in a nullable local
 * chosen by its position in the options table. All locals are checked after the object closes, so
 * the keys may arrive in any order. Writing emits all seven keys in a fixed order through one
 * shared Long adapter and one shared String adapter.
 */
package com.ixdevia.abookpro.remote.entity.request.report

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class UserReportRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserReportRequest>() {

    /**
     * The index of each name here is what selectName returns, so this order must match branches 0
     * to 6 in fromJson; for example, "interest" yields 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id", "challenge_id", "description", "book_summary", "main_characters", "interest",
        "dislike")

    /**
     * One Long adapter serves both book_id and challenge_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "bookId")

    /**
     * One String adapter serves all five text fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "description")

    override fun fromJson(reader: JsonReader): UserReportRequest {
        reader.beginObject()
        var bookId: Long? = null
        var challengeId: Long? = null
        var description: String? = null
        var bookSummary: String? = null
        var mainCharacters: String? = null
        var interest: String? = null
        var dislike: String? = null
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here, reporting both the Kotlin name and the
                    // JSON key, rather than leaving bookId unset.
                    bookId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId",
                        "book_id", reader)
                }

                1 -> {
                    challengeId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "challengeId", "challenge_id", reader)
                }

                2 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description", "description", reader)
                }

                3 -> {
                    bookSummary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bookSummary", "book_summary", reader)
                }

                4 -> {
                    mainCharacters = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mainCharacters", "main_characters", reader)
                }

                5 -> {
                    interest = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "interest", "interest", reader)
                }

                6 -> {
                    dislike = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dislike",
                        "dislike", reader)
                }

                -1 -> {
                    // Keys outside the table are dropped together with their values, nested ones
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null means its key never appeared; the first missing one in
        // constructor order throws, so a body lacking both book_id and dislike reports book_id.
        return UserReportRequest(
            bookId = bookId ?: throw Util.missingProperty("bookId", "book_id", reader),
            challengeId = challengeId ?: throw Util.missingProperty("challengeId", "challenge_id",
                reader),
            description = description ?: throw Util.missingProperty("description", "description",
                reader),
            bookSummary = bookSummary ?: throw Util.missingProperty("bookSummary", "book_summary",
                reader),
            mainCharacters = mainCharacters ?: throw Util.missingProperty("mainCharacters",
                "main_characters", reader),
            interest = interest ?: throw Util.missingProperty("interest", "interest", reader),
            dislike = dislike ?: throw Util.missingProperty("dislike", "dislike", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserReportRequest?) {
        // A null request is rejected outright; wrapping the adapter with nullSafe() is the way to
        // write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order, whatever order they were read in.
        writer.beginObject()
        writer.name("book_id")
        longAdapter.toJson(writer, value_.bookId)
        writer.name("challenge_id")
        longAdapter.toJson(writer, value_.challengeId)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("book_summary")
        stringAdapter.toJson(writer, value_.bookSummary)
        writer.name("main_characters")
        stringAdapter.toJson(writer, value_.mainCharacters)
        writer.name("interest")
        stringAdapter.toJson(writer, value_.interest)
        writer.name("dislike")
        stringAdapter.toJson(writer, value_.dislike)
        writer.endObject()
    }

    /**
     * The capacity only presizes the builder; the appended label decides the result.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UserReportRequest").append(')')
    }
}
