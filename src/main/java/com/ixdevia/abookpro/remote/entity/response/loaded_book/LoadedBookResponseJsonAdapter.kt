/*
 * Reads and writes LoadedBookResponse, whose single key "loaded_book_ids" is required. Unlike the
 * genre adapters, fromJson rejects an explicit null value and a missing key by throwing the errors
 * built by Moshi's Util helpers. A parsed object therefore always holds a list.
 */
package com.ixdevia.abookpro.remote.entity.response.loaded_book

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util as JsonErrors

class LoadedBookResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoadedBookResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("loaded_book_ids")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "ids")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LoadedBookResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): LoadedBookResponse {
    var ids: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value fails at once, and the error names both the property ids and the JSON key.
        // For example, {"loaded_book_ids": null} throws here.
        0 -> ids = listOfStringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("ids", "loaded_book_ids", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // ids is still null here only if the key never appeared, so {} throws a missing-property
    // error. An empty array [] is accepted and gives an empty list.
    return LoadedBookResponse(
        ids = ids ?: throw JsonErrors.missingProperty("ids", "loaded_book_ids", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoadedBookResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loaded_book_ids")
    // value_.ids is non-null by type, so the key is always written with a list.
    listOfStringAdapter.toJson(writer, value_.ids)
    writer.endObject()
  }
}
