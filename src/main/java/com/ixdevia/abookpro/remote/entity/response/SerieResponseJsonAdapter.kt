/*
 * Reads and writes SerieResponse as a JSON object with optional id and name keys. fromJson records
 * in a bitmask which keys appeared. When both appeared, it calls the normal constructor. Otherwise
 * it uses reflection to call Kotlin's defaults-aware constructor, so that missing properties get
 * their declared defaults. That constructor is looked up once and kept in a volatile field for
 * later calls.
 */
package com.ixdevia.abookpro.remote.entity.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SerieResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SerieResponse>() {
  /**
   * This field is filled the first time an object lacks a key, and it is reused by every later
   * call.
   */
  @Volatile
  private var constructorRef: Constructor<SerieResponse>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SerieResponse").append(')') }

  override fun fromJson(reader: JsonReader): SerieResponse {
    var id: Long? = null
    var name: String? = null
    // Each cleared bit marks a property that was present in the JSON
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 and 1 from -1 gives -4, so this branch means both keys were seen. For
    // example, if only id is present, mask stays -2 and the reflective path runs.
    return if (mask == -4) {
      SerieResponse(
          id = id,
          name = name
      )
    } else {
      val constructorRef: Constructor<SerieResponse> = this.constructorRef
          ?: SerieResponse::class.java.getDeclaredConstructor(Long::class.javaObjectType,
              String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each set bit in mask tells the constructor to replace that argument with its default. The
      // trailing null fills the marker parameter.
      val result: SerieResponse = constructorRef.newInstance(
          id,
          name,
          mask,
          /* DefaultConstructorMarker */ null
      )
      result
    }
  }

  override fun toJson(writer: JsonWriter, value: SerieResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
