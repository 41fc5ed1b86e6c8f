/*
 * Converts ParticipantReportStatusResponse values to and from JSON objects with keys "id" and
 * "status" through Moshi's streaming API. fromJson accepts keys in any order and delegates values
 * to nullable Long and Int adapters taken from the given Moshi instance. It ignores unknown keys
 * and leaves missing ones null. toJson writes both keys in a fixed order.
 */
package com.ixdevia.abookpro.remote.entity.response.challenge_info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ParticipantReportStatusResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ParticipantReportStatusResponse>() {
  /**
   * A name's position in this list is the index selectName returns in fromJson: "id" is 0 and
   * "status" is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ParticipantReportStatusResponse").append(')') }

  override fun fromJson(reader: JsonReader): ParticipantReportStatusResponse {
    var id: Long? = null
    var status: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> status = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, which must happen after the loop and before the object is built.
    reader.endObject()
    return ParticipantReportStatusResponse(
        id = id,
        status = status
    )
  }

  override fun toJson(writer: JsonWriter, value_: ParticipantReportStatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
