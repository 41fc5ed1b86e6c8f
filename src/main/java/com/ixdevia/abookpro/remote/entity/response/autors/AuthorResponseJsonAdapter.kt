/*
 * Converts AuthorResponse to and from JSON for Moshi, mapping the keys id, name and books_count
 * onto the three properties. fromJson reads the object once and records in a bit mask which keys
 * appeared. It uses that mask to choose between the plain constructor and a defaults constructor
 * found by reflection. toJson writes all three keys in a fixed order through delegate adapters
 * that are taken from the Moshi instance at construction.
 */
package com.ixdevia.abookpro.remote.entity.response.autors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class AuthorResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthorResponse>() {
  /**
   * The order of keys here sets the indexes that selectName returns, so the 0, 1 and 2 branches in
   * fromJson must stay in step with this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "books_count")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "booksCount")

  @Volatile
  private var constructorRef: Constructor<AuthorResponse>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(AuthorResponse)"

  public override fun fromJson(reader: JsonReader): AuthorResponse {
    var id: Long? = null
    var name: String? = null
    var booksCount: Int? = null
    // All bits start set. Reading a key clears its own bit (id is bit 0, name bit 1, books_count
    // bit 2), even when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          booksCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three low bits were cleared, so every key was present. Example: for
    // {"name":"A"} only bit 1 is cleared, mask0 is 0xfffffffd, and the else branch runs.
    if (mask0 == 0xfffffff8.toInt()) {
      return AuthorResponse(
        id = id,
        name = name,
        booksCount = booksCount
      )
    } else {
      // The reflective lookup runs only on the first object that lacks a key; later calls reuse
      // the constructor cached in constructorRef.
      val localConstructor: Constructor<AuthorResponse> = this.constructorRef ?:
          AuthorResponse::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Bits still set in the mask tell this constructor which parameters take their declared
      // defaults, which are null here. The trailing null fills the constructor-marker slot.
      return localConstructor.newInstance(
        id,
        name,
        booksCount,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AuthorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("books_count")
    nullableIntAdapter.toJson(writer, value_.booksCount)
    writer.endObject()
  }
}
