/*
 * Converts ProfileStatisticsInfoResponse to and from a JSON object with the keys user_id,
 * full_name and win_count. fromJson walks the object once, matches each key against a prebuilt
 * option table and hands each value to a per-type adapter. user_id is required and may not be
 * null, while full_name and win_count may be absent or null. toJson writes all three keys in a
 * fixed order, including the keys whose fields are null.
 */
package com.ixdevia.abookpro.remote.entity.response.challenge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileStatisticsInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileStatisticsInfoResponse>() {
    /**
     * The position in this list is the index that selectName returns, and the when branches in
     * fromJson depend on it: 0 is user_id, 1 is full_name, 2 is win_count.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "full_name", "win_count")

    /**
     * Built for Long::class.java, the primitive type, rather than javaObjectType, which matches
     * the required non-null id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "fullName")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "winCount")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ProfileStatisticsInfoResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileStatisticsInfoResponse {
        reader.beginObject()

        var id: Long? = null
        var fullName: String? = null
        var winCount: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its whole value are skipped, including
                    // any nested objects, so the reader stays aligned for the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = longAdapter.fromJson(reader)
                    // An explicit JSON null for user_id fails at once, and the error names both
                    // the Kotlin property and the JSON key.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "user_id", reader)
                    }
                }

                1 -> fullName = nullableStringAdapter.fromJson(reader)

                2 -> winCount = nullableLongAdapter.fromJson(reader)

                else -> { }
            }
        }
        reader.endObject()
        // A missing user_id is only detected after the whole object has been consumed. If a key
        // repeats, the last value read wins.
        return ProfileStatisticsInfoResponse(
            id = id ?: throw Util.missingProperty("id", "user_id", reader),
            fullName = fullName,
            winCount = winCount
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileStatisticsInfoResponse?) {
        if (value_ == null) {
            // A null top-level value is refused here; wrapping the adapter with nullSafe() writes
            // JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        longAdapter.toJson(writer, value_.id)
        writer.name("full_name")
        nullableStringAdapter.toJson(writer, value_.fullName)
        writer.name("win_count")
        nullableLongAdapter.toJson(writer, value_.winCount)
        writer.endObject()
    }
}
