/*
 * Converts CommentsRequest to and from a JSON object with Moshi. fromJson collects keys into
 * nullable locals and builds the object only after endObject, while toJson writes all four keys in
 * a fixed order. One Int adapter serves both offset and limit.
 */
package com.ixdevia.abookpro.remote.entity.request.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CommentsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommentsRequest>() {
  /**
   * selectName returns an index into this list, bookId 0 through sortDate 3, so its order must
   * match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bookId", "offset", "limit",
      "sortDate")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "bookId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "offset")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sortDate")

  /**
   * Capacity 37 equals the output length: a 21-character prefix, 15 for the class name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CommentsRequest").append(')') }

  public override fun fromJson(reader: JsonReader): CommentsRequest {
    var bookId: Long? = null
    var offset: Int? = null
    var limit: Int? = null
    var sortDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, naming the field; a repeated key simply overwrites
        // the earlier value.
        0 -> bookId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "bookId",
            reader)
        1 -> offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset",
            reader)
        2 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit",
            reader)
        3 -> sortDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortDate",
            "sortDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are caught only here, with no defaults, so {"bookId":5,"offset":0,"limit":20}
    // fails on sortDate.
    return CommentsRequest(
        bookId = bookId ?: throw Util.missingProperty("bookId", "bookId", reader),
        offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
        limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
        sortDate = sortDate ?: throw Util.missingProperty("sortDate", "sortDate", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CommentsRequest?) {
    if (value_ == null) {
      // Callers with nullable values need the nullSafe wrapper, which writes JSON null instead of
      // reaching this check.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bookId")
    longAdapter.toJson(writer, value_.bookId)
    writer.name("offset")
    intAdapter.toJson(writer, value_.offset)
    writer.name("limit")
    intAdapter.toJson(writer, value_.limit)
    writer.name("sortDate")
    stringAdapter.toJson(writer, value_.sortDate)
    writer.endObject()
  }
}
