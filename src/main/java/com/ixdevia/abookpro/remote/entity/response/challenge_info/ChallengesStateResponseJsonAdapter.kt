/*
 * Converts ChallengesStateResponse to and from JSON, taking a List<ChallengeStateResponse> adapter
 * from Moshi so that each element is decoded by Moshi's adapter for ChallengeStateResponse. Unlike
 * the other adapters here, its one property is non-null. As a result, fromJson fails in two
 * separate cases: when the key holds an explicit null and when the key never appears. Each failure
 * builds its exception through Util and names the property and the reader path.
 */
package com.ixdevia.abookpro.remote.entity.response.challenge_info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChallengesStateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChallengesStateResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("challengesState")

    /**
     * Types.newParameterizedType keeps the element type, which List::class.java alone would erase,
     * so Moshi can choose the right element adapter.
     */
    private val listOfChallengeStateResponseAdapter:
            JsonAdapter<List<ChallengeStateResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    ChallengeStateResponse::class.java), emptySet(), "challengesState")

    /**
     * 45 is the result length: 21 for GeneratedJsonAdapter(, 23 for ChallengesStateResponse and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ChallengesStateResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ChallengesStateResponse {
        var challengesState: List<ChallengeStateResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    challengesState = listOfChallengeStateResponseAdapter.fromJson(reader)
                    // An explicit null is rejected at once, even if a later duplicate key would
                    // supply a list.
                    if (challengesState == null) {
                        // Value present but null
                        throw Util.unexpectedNull("challengesState", "challengesState", reader)
                    }
                }
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This covers input such as {} or an object with only unknown keys, where branch 0 never
        // runs and the local stays null.
        return ChallengesStateResponse(
                // Required property missing from the object
                challengesState = challengesState ?: throw Util.missingProperty("challengesState",
                        "challengesState", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: ChallengesStateResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("challengesState")
        listOfChallengeStateResponseAdapter.toJson(writer, value.challengesState)
        writer.endObject()
    }
}
