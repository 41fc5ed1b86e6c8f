/*
 * Reads and writes BookSeriesResponse.AuthorsResponse through Moshi. Parsing tracks in a bitmask
 * whether the optional id key appeared, while name is required: a JSON null fails as soon as it is
 * read, and a missing key fails once the object ends. If id appeared, the plain constructor builds
 * the value. Otherwise a cached reflective lookup of the synthetic defaults constructor lets id
 * take its default.
 */
package com.ixdevia.abookpro.remote.entity.response.series

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookSeriesResponse_AuthorsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookSeriesResponse.AuthorsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<BookSeriesResponse.AuthorsResponse>? = null

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("BookSeriesResponse.AuthorsResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): BookSeriesResponse.AuthorsResponse {
    var id: Int? = null
    var name: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // This uses the non-null string adapter because name has no default; it clears no mask bit
        // and is checked for presence separately.
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 is tracked. A value of 0xfffffffe means id was read, while -1 means id was absent
    // and needs its default.
    return if (mask0 == 0xfffffffe.toInt()) {
      // Non-transient constructor is available
      BookSeriesResponse.AuthorsResponse(
          id = id,
          name = name ?: throw Util.missingProperty("name", "name", reader),
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BookSeriesResponse.AuthorsResponse> =
          this.constructorRef ?:
          BookSeriesResponse.AuthorsResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
           String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The missing-name check is repeated here because this path does not go through the
      // named-argument call above.
      localConstructor.newInstance(
          id,
          name ?: throw Util.missingProperty("name", "name", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Throws on a null value; otherwise writes id and then name.
   */
  override fun toJson(writer: JsonWriter, value_: BookSeriesResponse.AuthorsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
