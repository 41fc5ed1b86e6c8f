/*
 * Maps EditFeedbackRequest to and from JSON whose keys differ from its property names: review_id
 * carries id and msg carries message. fromJson collects values into nullable locals and builds the
 * object after the closing brace; toJson writes the three keys in a fixed order.
 */
package com.ixdevia.abookpro.remote.entity.request.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EditFeedbackRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EditFeedbackRequest>() {
  /**
   * Indexes follow this order, review_id 0, msg 1, rating 2, and must match the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("review_id", "msg", "rating")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "rating")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("EditFeedbackRequest").append(')') }

  public override fun fromJson(reader: JsonReader): EditFeedbackRequest {
    var id: Long? = null
    var message: String? = null
    var rating: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors report both the Kotlin property name and its JSON key, so a null review_id is
        // traced back to id.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "review_id",
            reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "msg",
            reader)
        2 -> rating = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader on the next key, so extra
          // fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EditFeedbackRequest(
        id = id ?: throw Util.missingProperty("id", "review_id", reader),
        message = message ?: throw Util.missingProperty("message", "msg", reader),
        rating = rating ?: throw Util.missingProperty("rating", "rating", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EditFeedbackRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("review_id")
    longAdapter.toJson(writer, value_.id)
    writer.name("msg")
    stringAdapter.toJson(writer, value_.message)
    writer.name("rating")
    floatAdapter.toJson(writer, value_.rating)
    writer.endObject()
  }
}
