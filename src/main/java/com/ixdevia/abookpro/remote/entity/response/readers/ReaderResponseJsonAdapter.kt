/*
 * Reads and writes ReaderResponse as a JSON object keyed id, name and books_count, passing each
 * value to a nullable adapter taken from the Moshi instance. fromJson records the keys it saw in a
 * bitmask. It uses the plain constructor when all three keys appeared. Otherwise it uses a
 * defaults-filling constructor, found once by reflection and cached.
 */
package com.ixdevia.abookpro.remote.entity.response.readers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ReaderResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReaderResponse>() {
  /**
   * The order here fixes the indexes selectName returns: 0 for id, 1 for name, 2 for books_count.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "books_count")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "booksCount")

  /**
   * Cached after the first lookup; if two threads race, the lookup only runs again.
   */
  @Volatile
  private var constructorRef: Constructor<ReaderResponse>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ReaderResponse").append(')') }

  override fun fromJson(reader: JsonReader): ReaderResponse {
    var id: Long? = null
    var name: String? = null
    var booksCount: Int? = null
    // Every bit starts set and each key seen clears its own bit, so a bit still set marks a
    // parameter that must take its default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = nullableLongAdapter.fromJson(reader)
            mask = mask and 0xfffffffe.toInt() }
        1 -> {
            name = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xfffffffd.toInt() }
        2 -> {
            booksCount = nullableIntAdapter.fromJson(reader)
            mask = mask and 0xfffffffb.toInt() }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three keys present gives -1 with bits 0 to 2 cleared, which is 0xfffffff8. If
    // books_count is absent, bit 2 stays set, the mask is 0xfffffffc, and the reflective branch
    // runs.
    if (mask == 0xfffffff8.toInt()) {
      return ReaderResponse(
        id = id,
        name = name,
        booksCount = booksCount
      )
    } else {
      val localConstructor: Constructor<ReaderResponse> = this.constructorRef ?:
          ReaderResponse::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker slot. A null booksCount passed here is replaced by its
      // default because its bit is still set.
      return localConstructor.newInstance(
          id,
          name,
          booksCount,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReaderResponse?) {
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
