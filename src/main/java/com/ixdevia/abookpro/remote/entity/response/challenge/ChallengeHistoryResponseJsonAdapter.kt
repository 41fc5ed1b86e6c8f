/*
 * Converts ChallengeHistoryResponse to and from JSON for Moshi, one field at a time. The
 * constructor takes a Moshi instance and gets one adapter per property type from it. fromJson
 * walks the object once and sends each key, by its position in options, to the matching adapter.
 * It keeps the values in locals until the closing brace and then builds the instance. toJson
 * writes all fourteen keys in a fixed order through the same adapters.
 */
package com.ixdevia.abookpro.remote.entity.response.challenge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChallengeHistoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChallengeHistoryResponse>() {
    /**
     * The positions in this list are the numbers in fromJson's when branches, so adding or
     * reordering a name shifts every later branch and both must change together; selectName
     * returns -1 for any name not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "opponent_name", "opponent_image", "win_count", "start_date", "end_date",
            "book_title", "book_image", "author", "reader", "genre", "total_time", "status",
            "report_status")

    /**
     * The third argument is only the property name used in error messages; javaObjectType gives
     * the boxed java.lang.Long, so the value can be null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    /**
     * One adapter serves all ten String? properties; the name passed is only the first of them,
     * for messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "opponentName")

    /**
     * Adapter for the primitive long, used only for winCount, the one property the constructor
     * needs as non-null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "winCount")

    /**
     * Shared by status and reportStatus; the boxed Int lets either one be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "status")

    /**
     * The capacity 46 is the exact length of the text built below (21 + 24 + 1 characters), so the
     * builder never has to grow.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ChallengeHistoryResponse").append(')')
    }

    /**
     * Each local starts as null, so a key missing from the JSON leaves its property null, and a
     * repeated key overwrites, so the last value wins; the reader must be at an object's opening
     * brace or beginObject fails.
     */
    override fun fromJson(reader: JsonReader): ChallengeHistoryResponse {
        var id: Long? = null
        var opponentName: String? = null
        var opponentImage: String? = null
        // Boxed here, unlike the property, so the code after the loop can tell a missing win_count
        // from a present one.
        var winCount: Long? = null
        var startDate: String? = null
        var endDate: String? = null
        var bookTitle: String? = null
        var bookImage: String? = null
        var author: String? = null
        // Named readerName because the parameter reader is the JsonReader; it is passed to the
        // reader property at construction.
        var readerName: String? = null
        var genre: String? = null
        var totalTime: String? = null
        var status: Int? = null
        var reportStatus: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // On a match, selectName consumes the name, so each branch only reads the value; for
            // example, the key "win_count" is at position 3 and takes branch 3.
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> opponentName = nullableStringAdapter.fromJson(reader)
                2 -> opponentImage = nullableStringAdapter.fromJson(reader)
                // A win_count that is present but null is rejected here, with the JSON path in the
                // error; a missing one is caught after the loop.
                3 -> winCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winCount", "win_count", reader)
                4 -> startDate = nullableStringAdapter.fromJson(reader)
                5 -> endDate = nullableStringAdapter.fromJson(reader)
                6 -> bookTitle = nullableStringAdapter.fromJson(reader)
                7 -> bookImage = nullableStringAdapter.fromJson(reader)
                8 -> author = nullableStringAdapter.fromJson(reader)
                9 -> readerName = nullableStringAdapter.fromJson(reader)
                10 -> genre = nullableStringAdapter.fromJson(reader)
                11 -> totalTime = nullableStringAdapter.fromJson(reader)
                12 -> status = nullableIntAdapter.fromJson(reader)
                13 -> reportStatus = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped whole, including nested objects or arrays, so extra
                    // fields from the server do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader ends up after this object, which matters when
        // the object is one element of a list.
        reader.endObject()
        // Only winCount can stop construction: if the key never appeared, a missing-property error
        // is thrown, while all other properties go through as they are, possibly null.
        return ChallengeHistoryResponse(
            id = id,
            opponentName = opponentName,
            opponentImage = opponentImage,
            winCount = winCount ?: throw Util.missingProperty("winCount", "win_count", reader),
            startDate = startDate,
            endDate = endDate,
            bookTitle = bookTitle,
            bookImage = bookImage,
            author = author,
            reader = readerName,
            genre = genre,
            totalTime = totalTime,
            status = status,
            reportStatus = reportStatus
        )
    }

    /**
     * Writes the keys in the same order as options, each through the adapter for its declared
     * type.
     */
    override fun toJson(writer: JsonWriter, value_: ChallengeHistoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("opponent_name")
        nullableStringAdapter.toJson(writer, value_.opponentName)
        writer.name("opponent_image")
        nullableStringAdapter.toJson(writer, value_.opponentImage)
        writer.name("win_count")
        // winCount is non-null by type, so the primitive adapter never receives null here.
        longAdapter.toJson(writer, value_.winCount)
        writer.name("start_date")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("end_date")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("book_title")
        nullableStringAdapter.toJson(writer, value_.bookTitle)
        writer.name("book_image")
        nullableStringAdapter.toJson(writer, value_.bookImage)
        writer.name("author")
        nullableStringAdapter.toJson(writer, value_.author)
        writer.name("reader")
        nullableStringAdapter.toJson(writer, value_.reader)
        writer.name("genre")
        nullableStringAdapter.toJson(writer, value_.genre)
        writer.name("total_time")
        nullableStringAdapter.toJson(writer, value_.totalTime)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("report_status")
        nullableIntAdapter.toJson(writer, value_.reportStatus)
        writer.endObject()
    }
}
