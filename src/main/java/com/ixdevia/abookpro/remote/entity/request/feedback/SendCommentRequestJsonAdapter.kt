/*
 * Reads and writes SendCommentRequest as a JSON object keyed book_id, msg and rating. fromJson
 * collects each value into a nullable local, ignores unrecognised keys, and constructs the request
 * once the object closes, so all three keys must be present and non-null. toJson rejects a null
 * value and emits the three keys in a fixed order.
 */
package com.ixdevia.abookpro.remote.entity.request.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendCommentRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendCommentRequest>() {

  /**
   * Key order here fixes the indices matched in fromJson: 0 is book_id, 1 is msg, 2 is rating.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("book_id", "msg", "rating")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "bookId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "rating")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SendCommentRequest").append(')') }

  public override fun fromJson(reader: JsonReader): SendCommentRequest {
    var bookId: Long? = null
    var message: String? = null
    var rating: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bookId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id",
            reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "msg",
            reader)
        // A JSON null for rating throws at once, naming both the property rating and the key
        // rating, rather than waiting for the missing-property check.
        2 -> rating = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each elvis reports a key that never appeared; for example {"book_id":5,"msg":"hi"} fails on
    // rating.
    return SendCommentRequest(
        bookId = bookId ?: throw Util.missingProperty("bookId", "book_id", reader),
        message = message ?: throw Util.missingProperty("message", "msg", reader),
        rating = rating ?: throw Util.missingProperty("rating", "rating", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SendCommentRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("book_id")
    longAdapter.toJson(writer, value.bookId)
    writer.name("msg")
    stringAdapter.toJson(writer, value.message)
    writer.name("rating")
    floatAdapter.toJson(writer, value.rating)
    writer.endObject()
  }
}
