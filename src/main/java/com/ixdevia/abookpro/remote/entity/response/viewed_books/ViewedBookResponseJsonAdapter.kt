/*
 * Reads and writes ViewedBookResponse as JSON by hand. fromJson walks one object, matches the
 * book_id key by its index in options, and passes the value to a nullable Long adapter. toJson
 * writes that key back through the same adapter.
 */
package com.ixdevia.abookpro.remote.entity.response.viewed_books

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ViewedBookResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ViewedBookResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("book_id")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "id")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ViewedBookResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ViewedBookResponse {
    var id: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, so 0 means book_id. Any other key gives -1
      // and is skipped together with its value. If book_id is absent, id stays null.
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ViewedBookResponse(
        id = id,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ViewedBookResponse?) {
    // A null object cannot be written here; wrapping this adapter with nullSafe writes JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("book_id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
