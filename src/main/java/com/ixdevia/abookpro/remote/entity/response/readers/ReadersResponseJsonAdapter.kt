/*
 * Reads and writes ReadersResponse as an object with count and readers. The list is handled by an
 * adapter for List of ReaderResponse, which resolves the ReaderResponse adapter for each element.
 * No defaults exist here, so an absent key simply leaves its field null and no mask is needed.
 */
package com.ixdevia.abookpro.remote.entity.response.readers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ReadersResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReadersResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count", "readers")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  /**
   * Built as a parameterized List type so that Moshi can resolve the element adapter for
   * ReaderResponse.
   */
  private val nullableListOfReaderResponseAdapter: JsonAdapter<List<ReaderResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReaderResponse::class.java),
      emptySet(), "readers")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ReadersResponse").append(')') }

  override fun fromJson(reader: JsonReader): ReadersResponse {
    var count: Int? = null
    var readers: List<ReaderResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> count = nullableIntAdapter.fromJson(reader)
        1 -> readers = nullableListOfReaderResponseAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          // Unknown keys are consumed whole, including nested values, so later keys still line up.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReadersResponse(
      count = count,
      readers = readers
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReadersResponse?) {
    // Null input is rejected outright; callers that need null output must wrap this adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.name("readers")
    nullableListOfReaderResponseAdapter.toJson(writer, value_.readers)
    writer.endObject()
  }
}
