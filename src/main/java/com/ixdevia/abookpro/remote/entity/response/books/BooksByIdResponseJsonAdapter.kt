/*
 * Reads and writes BooksByIdResponse, whose single books key is mandatory. A null value fails as
 * soon as it is read, and an absent key fails once the whole object has been read.
 */
package com.ixdevia.abookpro.remote.entity.response.books

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BooksByIdResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BooksByIdResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("books")

  private val listOfBookResponseAdapter: JsonAdapter<List<BookResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookResponse::class.java),
      emptySet(), "books")

  /**
   * Capacity 39 equals 21 + 17 + 1, the exact length of the produced text.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BooksByIdResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): BooksByIdResponse {
    var books: List<BookResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here, as in {"books":null}, throws at once; an empty array gives an empty
        // list.
        0 -> books = listOfBookResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("books",
            "books", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The missing-key check runs only after this, so unknown keys anywhere in the object are
    // skipped before {} is rejected.
    reader.endObject()
    return BooksByIdResponse(
        books = books ?: throw Util.missingProperty("books", "books", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BooksByIdResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("books")
    listOfBookResponseAdapter.toJson(writer, value_.books)
    writer.endObject()
  }
}
