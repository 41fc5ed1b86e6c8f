/*
 * Converts AddLoadedRequest to and from a JSON object with one book_id field, and hands the number
 * itself to a Long adapter obtained from the Moshi instance.
 */
package com.ixdevia.abookpro.remote.entity.request.loadedbook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AddLoadedRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddLoadedRequest>() {
  /**
   * Index 0 of these options is book_id, and selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("book_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "bookId")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AddLoadedRequest").append(')') }

  override fun fromJson(reader: JsonReader): AddLoadedRequest {
    var bookId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for book_id throws instead of producing a request.
          bookId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId",
              "book_id", reader)
        }
      }
    }
    reader.endObject()
    // If book_id never appeared, missingProperty throws; a repeated key keeps the last value read.
    return AddLoadedRequest(
        bookId = bookId ?: throw Util.missingProperty("bookId", "book_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddLoadedRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("book_id")
    longAdapter.toJson(writer, value_.bookId)
    writer.endObject()
  }
}
