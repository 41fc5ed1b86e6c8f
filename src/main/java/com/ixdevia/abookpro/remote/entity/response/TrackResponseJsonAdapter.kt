/*
 * Reads and writes TrackResponse as a JSON object with id, name, time and url keys. Only id and
 * name have defaults, so fromJson tracks only those two in the mask, and time and url stay null
 * when absent. If both tracked keys are present, the plain constructor runs. Otherwise the cached
 * reflective defaults-aware constructor is called with the mask, so any missing tracked property
 * takes its default.
 */
package com.ixdevia.abookpro.remote.entity.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrackResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TrackResponse>() {
  @Volatile
  private var constructorRef: Constructor<TrackResponse>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "time", "url")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "time")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TrackResponse").append(')') }

  override fun fromJson(reader: JsonReader): TrackResponse {
    var id: Long? = null
    var name: String? = null
    var time: Int? = null
    var url: String? = null
    // Each cleared bit marks a defaulted property that was present in the JSON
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
        // There is no mask bit for time, so an absent time is passed on as null rather than
        // through a default.
        2 -> time = nullableIntAdapter.fromJson(reader)
        3 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 and 1 from -1 gives -4. For example, JSON that contains only time and url
    // keeps mask at -1, so both id and name come from their defaults.
    return if (mask == -4) {
      TrackResponse(
          id = id,
          name = name,
          time = time,
          url = url
      )
    } else {
      // The parameter types must match the declared order (Long, String, Int, String), followed by
      // the Int mask and the marker. A mismatch makes the lookup fail at runtime.
      val constructorRef: Constructor<TrackResponse> = this.constructorRef
          ?: TrackResponse::class.java.getDeclaredConstructor(Long::class.javaObjectType,
              String::class.java, Int::class.javaObjectType, String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      val result: TrackResponse = constructorRef.newInstance(
          id,
          name,
          time,
          url,
          mask,
          /* DefaultConstructorMarker */ null
      )
      result
    }
  }

  override fun toJson(writer: JsonWriter, value: TrackResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is named in declaration order. Whether null values actually appear depends on the
    // writer's null-serialization setting.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("time")
    nullableIntAdapter.toJson(writer, value.time)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
