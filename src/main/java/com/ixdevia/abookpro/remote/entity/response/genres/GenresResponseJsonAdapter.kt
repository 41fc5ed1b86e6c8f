/*
 * Reads and writes GenresResponse with Moshi. fromJson matches "count" and "genres" by index and
 * skips unknown keys. The "genres" array goes to a list adapter obtained from the same Moshi
 * instance, which reads each element as a GenreResponse. toJson writes both keys in the same order
 * as the options table.
 */
package com.ixdevia.abookpro.remote.entity.response.genres

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GenresResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GenresResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count", "genres")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  /**
   * The parameterized List<GenreResponse> type lets Moshi build a list adapter whose elements use
   * the adapter registered for GenreResponse.
   */
  private val nullableListOfGenreResponseAdapter: JsonAdapter<List<GenreResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GenreResponse::class.java),
      emptySet(), "genres")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("GenresResponse").append(')') }

  override fun fromJson(reader: JsonReader): GenresResponse {
    var count: Int? = null
    var genres: List<GenreResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> count = nullableIntAdapter.fromJson(reader)
        1 -> genres = nullableListOfGenreResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Either key may be missing or null. For example, {"count": 3} yields count 3 and genres null,
    // and nothing checks count against the list size.
    return GenresResponse(
        count = count,
        genres = genres
    )
  }

  override fun toJson(writer: JsonWriter, value_: GenresResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.name("genres")
    nullableListOfGenreResponseAdapter.toJson(writer, value_.genres)
    writer.endObject()
  }
}
