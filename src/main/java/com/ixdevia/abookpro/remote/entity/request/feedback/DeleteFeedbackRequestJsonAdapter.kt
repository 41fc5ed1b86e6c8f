/*
 * Reads and writes DeleteFeedbackRequest as a one-key JSON object through a single Long adapter.
 * fromJson fills a nullable local while scanning keys and constructs the request only after
 * endObject has consumed the object.
 */
package com.ixdevia.abookpro.remote.entity.request.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeleteFeedbackRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeleteFeedbackRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  /**
   * 43 is the exact output length: 21 for the prefix, 21 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DeleteFeedbackRequest").append(')') }

  public override fun fromJson(reader: JsonReader): DeleteFeedbackRequest {
    var id: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null id throws immediately; a repeated id key keeps the last value read.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without an id, such as {}, throws a missing-property error here rather than
    // defaulting to 0.
    return DeleteFeedbackRequest(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DeleteFeedbackRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
