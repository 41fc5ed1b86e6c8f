/*
 * Maps LoadedSyncBookRequest to and from a JSON object whose only recognized key is
 * loaded_book_ids, an array of numbers. A List<Long> adapter from Moshi reads and writes the list,
 * while fromJson and toJson handle the surrounding object and key.
 */
package com.ixdevia.abookpro.remote.entity.request.loadedbook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class LoadedSyncBookRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoadedSyncBookRequest>() {
  /**
   * selectName matches against this one-entry table: 0 means loaded_book_ids, and -1 means any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("loaded_book_ids")

  private val listOfLongAdapter: JsonAdapter<List<Long>> =
      moshi.adapter<List<Long>>(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "bookId")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("LoadedSyncBookRequest").append(')') }

  override fun fromJson(reader: JsonReader): LoadedSyncBookRequest {
    var bookId: List<Long>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A duplicate loaded_book_ids key overwrites the earlier value, and a null value throws.
          bookId = listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId",
              "loaded_book_ids", reader)
        }
      }
    }
    reader.endObject()
    // If the key is absent this throws, so the returned list is never null.
    return LoadedSyncBookRequest(
        bookId = bookId ?: throw Util.missingProperty("bookId", "loaded_book_ids", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoadedSyncBookRequest?) {
    if (value_ == null) {
      // Writing null is refused here; wrapping the adapter with nullSafe() makes it emit null
      // instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loaded_book_ids")
    listOfLongAdapter.toJson(writer, value_.bookId)
    writer.endObject()
  }
}
