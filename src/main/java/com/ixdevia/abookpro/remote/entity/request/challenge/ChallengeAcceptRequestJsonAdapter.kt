/*
 * Reads and writes ChallengeAcceptRequest as a JSON object with one required "id" number. Parsing
 * loops over the keys, keeps the value under "id" through a Long adapter taken from Moshi, and
 * skips everything else. Only after endObject does it check that an id was seen before it builds
 * the request. Writing emits exactly that one key, and nulls are rejected on both sides.
 */
package com.ixdevia.abookpro.remote.entity.request.challenge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ChallengeAcceptRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChallengeAcceptRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(kotlin.Long::class.java, emptySet(), "id")

    /**
     * Capacity 44 equals the string length: 21 for the prefix, 22 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ChallengeAcceptRequest").append(')') }

    override fun fromJson(reader: JsonReader): ChallengeAcceptRequest {
        var id: kotlin.Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated "id" key overwrites the earlier value, so {"id":1,"id":2} yields id 2.
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        return ChallengeAcceptRequest(id)
    }

    override fun toJson(writer: JsonWriter, value_: ChallengeAcceptRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
