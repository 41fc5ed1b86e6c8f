/*
 * Converts FeedbackReportRequest to and from a JSON object whose keys are review_id and msg.
 * fromJson fills nullable locals while walking the object and builds the request only after
 * endObject, so a missing or null key fails the whole read. toJson writes both keys in a fixed
 * order. The two delegate adapters come from the Moshi instance passed in and serve both
 * directions.
 */
package com.ixdevia.abookpro.remote.entity.request.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedbackReportRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedbackReportRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of("review_id", "msg")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FeedbackReportRequest").append(')') }

  public override fun fromJson(reader: JsonReader): FeedbackReportRequest {
    var id: Long? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index within options (0 for review_id, 1 for msg) or -1 for
      // any other key; a repeated key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "review_id",
            reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "msg",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeedbackReportRequest(
        id = id ?: throw Util.missingProperty("id", "review_id", reader),
        message = message ?: throw Util.missingProperty("message", "msg", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: FeedbackReportRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("review_id")
    longAdapter.toJson(writer, value.id)
    writer.name("msg")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
