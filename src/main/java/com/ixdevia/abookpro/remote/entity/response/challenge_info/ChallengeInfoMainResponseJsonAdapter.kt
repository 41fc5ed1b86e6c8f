/*
 * Maps ChallengeInfoMainResponse to a JSON object that holds an integer under the key isVin and a
 * nested challenge object. fromJson reads the keys in any order and leaves absent or null fields
 * as null. It delegates the nested object to the adapter that Moshi supplies for
 * ChallengeInfoResponse. toJson writes isVin before challenge every time.
 */
package com.ixdevia.abookpro.remote.entity.response.challenge_info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChallengeInfoMainResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChallengeInfoMainResponse>() {
    /**
     * The JSON key is isVin while the Kotlin property is isWin. Both this table and toJson use
     * isVin, so reading and writing stay symmetric.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isVin", "challenge")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "isWin")

    /**
     * Resolved from the Moshi instance at construction, so the adapter for ChallengeInfoResponse
     * must be obtainable at that point, or construction fails.
     */
    private val nullableChallengeInfoResponseAdapter: JsonAdapter<ChallengeInfoResponse?> =
        moshi.adapter(ChallengeInfoResponse::class.java, emptySet(), "challenge")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ChallengeInfoMainResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ChallengeInfoMainResponse {
        reader.beginObject()

        var isWin: Int? = null
        var challenge: ChallengeInfoResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys and their values, including nested ones, are skipped so that
                    // parsing continues at the next key.
                    reader.skipValue()
                }

                0 -> isWin = nullableIntAdapter.fromJson(reader)

                1 -> challenge = nullableChallengeInfoResponseAdapter.fromJson(reader)

                else -> { }
            }
        }
        reader.endObject()
        return ChallengeInfoMainResponse(
            isWin = isWin,
            challenge = challenge
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChallengeInfoMainResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isVin")
        nullableIntAdapter.toJson(writer, value_.isWin)
        writer.name("challenge")
        nullableChallengeInfoResponseAdapter.toJson(writer, value_.challenge)
        writer.endObject()
    }
}
