/*
 * Converts OpponentReportStatusResponse to and from a JSON object with keys id and status, the
 * same way as the challenge-info adapter, which asks Moshi for this type when it reads
 * opponent_report_status. Absent keys give null, and unknown keys are skipped.
 */
package com.ixdevia.abookpro.remote.entity.response.challenge_info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OpponentReportStatusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OpponentReportStatusResponse>() {
    /**
     * selectName returns 0 for id and 1 for status, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "status")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "status")

    /**
     * 50 is the result length: 21 for GeneratedJsonAdapter(, 28 for OpponentReportStatusResponse
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("OpponentReportStatusResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): OpponentReportStatusResponse {
        var id: Long? = null
        var status: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                // A status that is not an exact int, such as 2.5, makes the Int adapter throw.
                1 -> status = nullableIntAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OpponentReportStatusResponse(
                id = id,
                status = status
        )
    }

    /**
     * Both keys are always written; a null property becomes a JSON null that the writer may omit
     * unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, `value`: OpponentReportStatusResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
