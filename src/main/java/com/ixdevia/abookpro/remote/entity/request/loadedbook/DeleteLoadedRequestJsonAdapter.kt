/*
 * Reads and writes DeleteLoadedRequest as a JSON object whose books_id field is an array of
 * numbers. The array is handled by a List<Long> adapter from Moshi, and this class only walks the
 * enclosing object and its key.
 */
package com.ixdevia.abookpro.remote.entity.request.loadedbook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class DeleteLoadedRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteLoadedRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("books_id")

  /**
   * The element type is the boxed Long because list elements are objects, not primitive longs.
   */
  private val listOfLongAdapter: JsonAdapter<List<Long>> =
      moshi.adapter<List<Long>>(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "ids")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DeleteLoadedRequest").append(')') }

  override fun fromJson(reader: JsonReader): DeleteLoadedRequest {
    var ids: List<Long>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys other than books_id are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null array throws, while an empty array is accepted as an empty list.
          ids = listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ids", "books_id",
              reader)
        }
      }
    }
    reader.endObject()
    // An absent books_id key throws instead of defaulting to an empty list.
    return DeleteLoadedRequest(
        ids = ids ?: throw Util.missingProperty("ids", "books_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeleteLoadedRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("books_id")
    listOfLongAdapter.toJson(writer, value_.ids)
    writer.endObject()
  }
}
