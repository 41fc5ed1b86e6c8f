/*
 * Maps GenreRequest to and from a JSON object with keys id, name and is_active. fromJson scans the
 * object once, keeping the latest value for each known key and skipping the rest, then requires
 * all three before constructing. toJson writes the same three keys in order. Each field type gets
 * its own adapter from the supplied Moshi instance.
 */
package com.ixdevia.abookpro.remote.entity.request.genres

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GenreRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GenreRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "is_active")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * is_active is read and written as a JSON number through the Int adapter, not as a boolean.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "isActive")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("GenreRequest").append(')') }

  public override fun fromJson(reader: JsonReader): GenreRequest {
    var id: Long? = null
    var name: String? = null
    var isActive: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> isActive = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
            "is_active", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue together consume an unknown key and its whole value, nested or
          // not, so the loop stays aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GenreRequest(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        isActive = isActive ?: throw Util.missingProperty("isActive", "is_active", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: GenreRequest?) {
    // Null values are refused; callers that need nulls wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("is_active")
    intAdapter.toJson(writer, value.isActive)
    writer.endObject()
  }
}
