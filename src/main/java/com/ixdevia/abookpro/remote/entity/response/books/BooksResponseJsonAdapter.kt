/*
 * Reads and writes BooksResponse with count and books both optional, so missing keys, JSON nulls
 * and unknown keys are all accepted.
 */
package com.ixdevia.abookpro.remote.entity.response.books

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BooksResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BooksResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count", "books")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "count")

  private val nullableListOfBookResponseAdapter: JsonAdapter<List<BookResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookResponse::class.java),
      emptySet(), "books")

  /**
   * Capacity 35 is 21 + 13 + 1, the exact output length.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BooksResponse").append(')')
  }

  /**
   * count is not checked against the list: {"count":5,"books":[]} decodes as count 5 with an empty
   * list, and either field can be null on its own.
   */
  override fun fromJson(reader: JsonReader): BooksResponse {
    var count: Long? = null
    var books: List<BookResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> count = nullableLongAdapter.fromJson(reader)
        // Each element goes through the BookResponse adapter, so that adapter's rules apply to
        // every book.
        1 -> books = nullableListOfBookResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BooksResponse(
        count = count,
        books = books,
    )
  }

  /**
   * Writes count before books; a null instance throws unless the adapter is wrapped with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: BooksResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    nullableLongAdapter.toJson(writer, value_.count)
    writer.name("books")
    nullableListOfBookResponseAdapter.toJson(writer, value_.books)
    writer.endObject()
  }
}
