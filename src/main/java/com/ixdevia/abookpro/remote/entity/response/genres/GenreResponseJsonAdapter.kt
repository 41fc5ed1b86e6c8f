/*
 * Converts GenreResponse to and from a JSON object with Moshi. fromJson reads the object's keys
 * one at a time. Each key is matched against the options table by its index, and its value is
 * passed to a shared nullable Long, String or Int adapter. Keys it does not know are skipped.
 * toJson writes the six keys in the same order as the options table and passes each property, null
 * or not, to the matching adapter.
 */
package com.ixdevia.abookpro.remote.entity.response.genres

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GenreResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GenreResponse>() {
  /**
   * selectName returns a key's position in this list, so "id" is 0 and "win_count" is 5. The
   * branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "image",
      "is_active", "count", "win_count")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * This one adapter serves is_active, count and win_count. The name argument is only a label and
   * does not limit where the adapter is used.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "isActive")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("GenreResponse").append(')') }

  override fun fromJson(reader: JsonReader): GenreResponse {
    var id: Long? = null
    var name: String? = null
    var image: String? = null
    var isActive: Int? = null
    var count: Int? = null
    var vinCount: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> image = nullableStringAdapter.fromJson(reader)
        3 -> isActive = nullableIntAdapter.fromJson(reader)
        4 -> count = nullableIntAdapter.fromJson(reader)
        5 -> vinCount = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared stays null, so an empty object {} yields a GenreResponse with all
    // six properties null. If a key repeats, its last value wins.
    return GenreResponse(
        id = id,
        name = name,
        image = image,
        isActive = isActive,
        count = count,
        vinCount = vinCount
    )
  }

  override fun toJson(writer: JsonWriter, value_: GenreResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are written in a fixed order, and the "win_count" key carries the vinCount
    // property.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("is_active")
    nullableIntAdapter.toJson(writer, value_.isActive)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.name("win_count")
    nullableIntAdapter.toJson(writer, value_.vinCount)
    writer.endObject()
  }
}
