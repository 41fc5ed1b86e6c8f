/*
 * Converts BookSeriesListResponse to and from JSON with Moshi streaming calls. Reading walks the
 * object once, matches each key against a prebuilt options table, passes the series array to a
 * list adapter obtained from the supplied Moshi instance, and skips every other key. Writing emits
 * only the series key through that same list adapter.
 */
package com.ixdevia.abookpro.remote.entity.response.series

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BookSeriesListResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookSeriesListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("series")

  private val listOfBookSeriesResponseAdapter:
      JsonAdapter<List<BookSeriesResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BookSeriesResponse::class.java), emptySet(), "series")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BookSeriesListResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): BookSeriesListResponse {
    var series: List<BookSeriesResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for series fails right away, while an absent key fails only after the whole
        // object has been consumed.
        0 -> series = listOfBookSeriesResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("series", "series", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookSeriesListResponse(
        series = series ?: throw Util.missingProperty("series", "series", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BookSeriesListResponse?) {
    // Only non-null values are accepted; a caller that needs null must wrap the adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("series")
    listOfBookSeriesResponseAdapter.toJson(writer, value_.series)
    writer.endObject()
  }
}
