/*
 * Serialises GenresRequest, a user id plus a list of GenreRequest entries, to and from a JSON
 * object keyed user_id and genres. The list is handled by a separate adapter looked up from Moshi
 * for List<GenreRequest>, which reads or writes each element in turn. fromJson requires both keys
 * to be present and non-null before building the request.
 */
package com.ixdevia.abookpro.remote.entity.request.genres

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GenresRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GenresRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "genres")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "userId")

  /**
   * The parameterized type List<GenreRequest> lets Moshi supply a collection adapter that
   * delegates each element to the adapter it finds for GenreRequest.
   */
  private val listOfGenreRequestAdapter: JsonAdapter<List<GenreRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GenreRequest::class.java),
      emptySet(), "genres")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("GenresRequest").append(')') }

  public override fun fromJson(reader: JsonReader): GenresRequest {
    var userId: Long? = null
    var genres: List<GenreRequest>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
            reader)
        // An empty JSON array yields an empty list and is accepted; only a null value or an absent
        // key fails.
        1 -> genres = listOfGenreRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genres", "genres", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GenresRequest(
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        genres = genres ?: throw Util.missingProperty("genres", "genres", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: GenresRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    longAdapter.toJson(writer, value.userId)
    writer.name("genres")
    listOfGenreRequestAdapter.toJson(writer, value.genres)
    writer.endObject()
  }
}
