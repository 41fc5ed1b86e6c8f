/*
 * Converts AcceptDeclineReportRequest to and from a JSON object holding one numeric "id" field.
 * Reading matches key names against a prebuilt options table and passes the number to a Long
 * adapter obtained from the supplied Moshi instance. The request is built only after the object
 * closes. Writing emits the same single key through that adapter.
 */
package com.ixdevia.abookpro.remote.entity.request.report

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AcceptDeclineReportRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AcceptDeclineReportRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): AcceptDeclineReportRequest {
        reader.beginObject()
        var id: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null id fails at once, unlike an absent id, which fails only
                    // after the loop ends.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader)
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AcceptDeclineReportRequest(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AcceptDeclineReportRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("AcceptDeclineReportRequest").append(')')
    }
}
