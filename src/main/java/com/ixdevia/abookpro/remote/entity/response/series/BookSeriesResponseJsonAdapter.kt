/*
 * Reads and writes BookSeriesResponse through Moshi and delegates each field to an adapter
 * obtained from the supplied Moshi instance. Every property has a default, so parsing records in a
 * bitmask which of the four keys actually appeared. A missing key then falls back to its default
 * instead of an explicit null. When all four keys appear the plain constructor runs; otherwise the
 * Kotlin synthetic defaults constructor is found once by reflection, cached, and given the mask.
 * Writing names all four keys in a fixed order.
 */
package com.ixdevia.abookpro.remote.entity.response.series

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookSeriesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookSeriesResponse>() {
  /**
   * The position of each key here is the index selectName returns in fromJson, so reordering the
   * keys requires reordering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "image",
      "authors")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableListOfAuthorsResponseAdapter:
      JsonAdapter<List<BookSeriesResponse.AuthorsResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BookSeriesResponse.AuthorsResponse::class.java), emptySet(), "authors")

  /**
   * Holds the cached reflective constructor without locking; two threads racing here only repeat
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BookSeriesResponse>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BookSeriesResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): BookSeriesResponse {
    var id: Int? = null
    var name: String? = null
    var image: String? = null
    var authors: List<BookSeriesResponse.AuthorsResponse>? = null
    // All bits start set, and bit i is cleared when key i is read, so a bit that stays set marks a
    // parameter that should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          image = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          authors = nullableListOfAuthorsResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With only id and name present, bits 0 and 1 are cleared, which gives 0xfffffffc. That
    // differs from 0xfffffff0, so the reflective path runs and image and authors take their
    // defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      // Non-transient constructor is available
      BookSeriesResponse(
          id = id,
          name = name,
          image = image,
          authors = authors,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BookSeriesResponse> = this.constructorRef ?:
          BookSeriesResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask and a null marker follow the four values, which matches the parameter list looked
      // up above.
      localConstructor.newInstance(
          id,
          name,
          image,
          authors,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BookSeriesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("authors")
    nullableListOfAuthorsResponseAdapter.toJson(writer, value_.authors)
    writer.endObject()
  }
}
