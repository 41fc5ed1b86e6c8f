/*
 * Converts ChallengeStateResponse to and from a JSON object with the camelCase keys challengeId
 * and challengeStatus. Each value goes through a boxed Long or Int adapter taken from Moshi.
 * Unknown keys are skipped, and a missing key leaves its property null.
 */
package com.ixdevia.abookpro.remote.entity.response.challenge_info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChallengeStateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChallengeStateResponse>() {
    /**
     * The indexes 0 and 1 that selectName returns for these names drive the when branches in
     * fromJson, so the two lists must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("challengeId",
            "challengeStatus")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "challengeId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "challengeStatus")

    /**
     * 44 is the exact result length: 21 for GeneratedJsonAdapter(, 22 for ChallengeStateResponse
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ChallengeStateResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ChallengeStateResponse {
        var challengeId: Long? = null
        var challengeStatus: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> challengeId = nullableLongAdapter.fromJson(reader)
                // The Int adapter rejects a number that is not an exact int, such as 1.5, instead
                // of truncating it.
                1 -> challengeStatus = nullableIntAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChallengeStateResponse(
                challengeId = challengeId,
                challengeStatus = challengeStatus
        )
    }

    override fun toJson(writer: JsonWriter, `value`: ChallengeStateResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("challengeId")
        nullableLongAdapter.toJson(writer, value.challengeId)
        writer.name("challengeStatus")
        nullableIntAdapter.toJson(writer, value.challengeStatus)
        writer.endObject()
    }
}
