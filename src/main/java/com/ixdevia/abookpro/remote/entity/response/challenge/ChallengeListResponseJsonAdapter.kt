/*
 * Converts ChallengeListResponse to and from JSON for Moshi. Reading fills score and challenges
 * from their keys and skips any other key. Each array element goes to the adapter Moshi provides
 * for ChallengeHistoryResponse, so one record without win_count fails the whole read. Writing
 * emits score and then challenges.
 */
package com.ixdevia.abookpro.remote.entity.response.challenge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ChallengeListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChallengeListResponse>() {
    /**
     * Position 0 is score and position 1 is challenges, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("score", "challenges")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "score")

    /**
     * Types.newParameterizedType builds the full List<ChallengeHistoryResponse> type, because a
     * class literal alone would lose the element type to erasure.
     */
    private val nullableListOfChallengeHistoryResponseAdapter:
            JsonAdapter<List<ChallengeHistoryResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ChallengeHistoryResponse::class.java), emptySet(), "challenges")

    /**
     * The capacity 43 is the exact length of the built text (21 + 21 + 1 characters).
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ChallengeListResponse").append(')')
    }

    /**
     * Both properties stay null if their keys are missing or hold JSON null, because neither
     * property is required.
     */
    override fun fromJson(reader: JsonReader): ChallengeListResponse {
        var score: Long? = null
        var challenges: List<ChallengeHistoryResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> score = nullableLongAdapter.fromJson(reader)
                // Each element is parsed by the element adapter, so an error in any record stops
                // the whole list from parsing.
                1 -> challenges = nullableListOfChallengeHistoryResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChallengeListResponse(
            score = score,
            challenges = challenges
        )
    }

    /**
     * Throws if value_ is null; otherwise the list is written element by element through the same
     * element adapter that reading uses.
     */
    override fun toJson(writer: JsonWriter, value_: ChallengeListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("score")
        nullableLongAdapter.toJson(writer, value_.score)
        writer.name("challenges")
        nullableListOfChallengeHistoryResponseAdapter.toJson(writer, value_.challenges)
        writer.endObject()
    }
}
