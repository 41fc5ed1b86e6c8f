/*
 * Reads and writes BooksRequest as a JSON object with a single books_id field holding a list of
 * longs. The list itself is handled by a delegate adapter from Moshi.
 */
package com.ixdevia.abookpro.remote.entity.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BooksRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BooksRequest>() {
  /**
   * selectName returns 0 for books_id and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("books_id")

  private val listOfLongAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "ids")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BooksRequest").append(')') }

  override fun fromJson(reader: JsonReader): BooksRequest {
    // If books_id appears twice, the last value wins, because each match overwrites ids_.
    var ids_: List<Long>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for books_id fails at once, while a missing key fails only after the
        // whole object has been read.
        0 -> ids_ = listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ids", "books_id",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BooksRequest(
        ids = ids_ ?: throw Util.missingProperty("ids", "books_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BooksRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("books_id")
    // The list is written through the same delegate that reads it, so elements are encoded the
    // same way in both directions.
    listOfLongAdapter.toJson(writer, value_.ids)
    writer.endObject()
  }
}
